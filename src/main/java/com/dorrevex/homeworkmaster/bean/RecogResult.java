/*
 * A serializable wrapper for a list of LineWordResult entries inside ITRBean.
 */
package com.dorrevex.homeworkmaster.bean;

import java.io.Serializable;
import java.util.List;

public class RecogResult implements Serializable {

    public List<LineWordResult> line_word_result;


}
