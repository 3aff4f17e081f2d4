/*
 * Holds a tag's display text, a direction flag and x, y position.
 */
package com.peldetec.modulepersonal.ui.photoView;

public class TagInfo {
    /***
     * 显示文字
     */
    public String text;
    public boolean direction;
    /***
     * x位置
     */
    public float x;
    /***
     * 文字y位置
     */
    public float y;

}
