/*
 * The serializable root of nested results: multi_line_info holds ImpLineInfo entries, and
 * recog_result holds RecogResult lists of LineWordResult.
 */
package com.dorrevex.homeworkmaster.bean;

import java.io.Serializable;
import java.util.List;

public class ITRBean implements Serializable {

    public int attr_exception;
    public String category;
     public MultiLineInfo multi_line_info;
     public List<RecogResult> recog_result;

    public String version;



}
