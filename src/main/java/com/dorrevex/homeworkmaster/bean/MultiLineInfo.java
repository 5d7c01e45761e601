/*
 * A serializable wrapper for ITRBean's list of ImpLineInfo entries.
 */
package com.dorrevex.homeworkmaster.bean;

import java.io.Serializable;
import java.util.List;

public class MultiLineInfo implements Serializable {

    public List<ImpLineInfo> imp_line_info;
}
