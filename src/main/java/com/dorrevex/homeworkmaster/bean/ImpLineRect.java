/*
 * A serializable rectangle given by its left-up and right-down corner coordinates, all public
 * ints.
 */
package com.dorrevex.homeworkmaster.bean;

import java.io.Serializable;

public class ImpLineRect implements Serializable {
   public int right_down_point_x;
   public int right_down_point_y;
  public   int left_up_point_x;
   public int left_up_point_y;
}
