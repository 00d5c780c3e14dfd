/*
 * Holds the settings for one accident bubble: its text, its description, its text and stroke
 * colours, its text size and the asset file names it is drawn from. The constants name the day and
 * night image assets for the left, right and bottom-corner variants. getResourcePaths builds its
 * string from the base toString plus this object's hash code.
 */
package com.didi.hawiinav.outer.navigation.bubble;

import android.graphics.Color;

import com.didi.map.base.bubble.BaseBubbleBitmapOpt;

public class AccidentBubbleBitmapOpt extends BaseBubbleBitmapOpt {
    public static final String LEFT_BOTTOM_BUBBLE_PATH = "map/accident_bubble_left_bottom_3x.9.png";
    public static final String LEFT_BUBBLE_PATH = "map/accident_bubble_left_3x.9.png";
    public static final String NIGHT_LEFT_BOTTOM_BUBBLE_PATH = "map/new_accident_bubble_night_left_bottom_3x.9.png";
    public static final String NIGHT_LEFT_BUBBLE_PATH = "map/new_accident_bubble_night_left_3x.9.png";
    public static final String NIGHT_RIGHT_BOTTOM_BUBBLE_PATH = "map/new_accident_bubble_night_right_bottom_3x.9.png";
    public static final String NIGHT_RIGHT_BUBBLE_PATH = "map/new_accident_bubble_night_right_3x.9.png";
    public static final String RIGHT_BOTTOM_BUBBLE_PATH = "map/accident_bubble_right_bottom_3x.9.png";
    public static final String RIGHT_BUBBLE_PATH = "map/accident_bubble_right_3x.9.png";
    public static final int STYLE_DEFAULT = 1;
    public static final int STYLE_NONE = 0;
    /**
     * Null until setFileNames is called; the getter returns the stored array itself, not a copy.
     */
    private String[] fileNames;
    /**
     * Both strings start empty rather than null, so callers can read them before any setter runs.
     */
    private String description = "";
    private String text = "";
    private int strokeColor = Color.parseColor("#D5DDE2");
    private int textColor = Color.parseColor("#F2514B");
    /**
     * Has no setter, so every instance reports 18 unless a subclass changes it.
     */
    private int textSize = 18;

    public AccidentBubbleBitmapOpt(String key, long ts) {
        super(key, ts);
    }

    public AccidentBubbleBitmapOpt(String key) {
        super(key);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    public int getTextSize() {
        return this.textSize;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getStrokeColor() {
        return this.strokeColor;
    }

    public String[] getFileNames() {
        return this.fileNames;
    }

    public void setFileNames(String[] fileNames) {
        this.fileNames = fileNames;
    }

    /**
     * Appends hashCode() and a closing bar to the base toString, so the result depends on what
     * hashCode returns for this instance.
     */
    @Override
    public String getResourcePaths() {
        return super.toString() + hashCode() + "|";
    }
}
