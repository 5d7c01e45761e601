/*
 * A circle with an integer center and radius plus a public num tag, used to test whether a float
 * point falls inside it.
 */
package com.dorrevex.homeworkmaster.bean;

public class Circle {
     int centerX;
     int centerY;
     int radius;
     public int num;

    public Circle(int centerX, int centerY, int radius,int num) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.num = num;
    }

    public boolean isPointInside(float x, float y) {
        // The boundary counts as inside. For center (0,0), radius 5 and point (3,4), the distance
        // is exactly 5, so the result is true.
        double distance = Math.sqrt(Math.pow(centerX - x, 2) + Math.pow(centerY - y, 2));
        return distance <= radius;
    }

    @Override
    public String toString() {
        return "Circle{" +
                "centerX=" + centerX +
                ", centerY=" + centerY +
                ", radius=" + radius +
                ", num=" + num +
                '}';
    }
}
