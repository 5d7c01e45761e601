/*
 * Serializable per-line scores, a rejection value and an ImpLineRect, listed inside MultiLineInfo.
 */
package com.dorrevex.homeworkmaster.bean;

import java.io.Serializable;

 public  class ImpLineInfo implements Serializable {

  public  int strict_score;
    public  ImpLineRect imp_line_rect;
  public  int total_score;
   public  int rec_rejection;
}
