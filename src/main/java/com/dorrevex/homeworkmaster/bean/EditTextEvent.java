/*
 * A mutable holder of text-styling settings: the text, text and background colors, frame and
 * shadow colors, a typeface, an alpha value, x and y integers and several on/off flags. Each is
 * exposed through a plain getter and setter with no validation.
 */
package com.dorrevex.homeworkmaster.bean;

import android.graphics.Typeface;

public class EditTextEvent {

    /**
     * Starts as an empty string, so getText returns non-null until setText(null) is called.
     */
    private String text="";

    /**
     * Has no initializer, so it is 0 until set; 0 is also the starting value of bgColor,
     * farmeColor and shadowColor.
     */
    private int color;
    private int bgColor=0;
    private boolean isBg=false;
    private boolean isFrame=false;
    private int farmeColor = 0;
    private boolean isShadowl=false;
    private int shadowColor = 0;
    /**
     * Null until setTypeface is called.
     */
    private Typeface typeface;
    private boolean isAlpha=false;
    /**
     * Starts at 255, and setAlpha(int) stores any int without clamping.
     */
    private int alpha=255;
    private int x=0;
    private int y=0;
    private boolean iscu;
    private boolean isxie;
    private boolean isxian;
    private boolean isColor;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public boolean isFrame() {
        return isFrame;
    }

    public void setFrame(boolean frame) {
        isFrame = frame;
    }

    public int getFarmeColor() {
        return farmeColor;
    }

    public void setFarmeColor(int farmeColor) {
        this.farmeColor = farmeColor;
    }

    public boolean isShadowl() {
        return isShadowl;
    }

    public void setShadowl(boolean shadowl) {
        isShadowl = shadowl;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public boolean isAlpha() {
        return isAlpha;
    }

    /**
     * The setAlpha overloads write different fields: a boolean argument sets the isAlpha flag and
     * an int sets the alpha value, so setAlpha(128) changes only alpha.
     */
    public void setAlpha(boolean alpha) {
        isAlpha = alpha;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public boolean isBg() {
        return isBg;
    }

    public void setBg(boolean bg) {
        isBg = bg;
    }

    public boolean isIscu() {
        return iscu;
    }

    public void setIscu(boolean iscu) {
        this.iscu = iscu;
    }

    public boolean isIsxie() {
        return isxie;
    }

    public void setIsxie(boolean isxie) {
        this.isxie = isxie;
    }

    public boolean isIsxian() {
        return isxian;
    }

    public void setIsxian(boolean isxian) {
        this.isxian = isxian;
    }

    public boolean isColor() {
        return isColor;
    }

    /**
     * In the same way, setColor(boolean) sets the isColor flag while setColor(int) sets the color
     * value.
     */
    public void setColor(boolean color) {
        isColor = color;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
