/*
 * A serializable set of public lists: begin and end x/y coordinates and positions, word_gwpp
 * doubles and word_content strings, held by RecogResult.
 */
package com.dorrevex.homeworkmaster.bean;

import java.io.Serializable;
import java.util.List;

public class LineWordResult implements Serializable  {


    public List<Integer> beg_pos_x;
    public List<Integer> beg_pos_y;
    public List<Double> word_gwpp;
    public List<Integer> end_pos_x;
    public List<String> word_content;
    public List<Integer> end_pos_y;
    public List<Integer> beg_pos;
    public List<Integer> end_pos;
}
