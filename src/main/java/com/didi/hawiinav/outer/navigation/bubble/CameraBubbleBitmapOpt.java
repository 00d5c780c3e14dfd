/*
 * Carries the data for one camera bubble: a key, level, priority, sizes, intervals, count, tag,
 * file names and a night flag. It also keeps its own copy of the key and of the night flag.
 * getResourcePaths reads those two copies, so day and night variants, and renamed keys, produce
 * distinct strings.
 */
package com.didi.hawiinav.outer.navigation.bubble;

import com.didi.map.base.bubble.BaseBubbleBitmapOpt;

public class CameraBubbleBitmapOpt extends BaseBubbleBitmapOpt {
    private int count;
    private int[] intervals;
    /**
     * The key given to the constructor, which setKey may change.
     */
    private String key;
    private int level;
    private int priority;
    private int[] sizes;
    private String tag;
    private String[] fileNames;
    private boolean night;

    /**
     * The key goes to the base class and is also stored here; setKey later changes only this copy.
     */
    public CameraBubbleBitmapOpt(long ts, String key) {
        super(key, ts);
        this.key = key;
    }

    /**
     * Stores the flag in this class's field without calling the base version; getResourcePaths
     * reads this field.
     */
    @Override
    public void setNight(boolean night) {
        this.night = night;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String[] getFileNames() {
        return this.fileNames;
    }

    public void setFileNames(String[] fileNames) {
        this.fileNames = fileNames;
    }

    public int[] getSizes() {
        return this.sizes;
    }

    public void setSizes(int[] sizes) {
        this.sizes = sizes;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int[] getIntervals() {
        return this.intervals;
    }

    public void setIntervals(int[] intervals) {
        this.intervals = intervals;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * For example, key "k1" at night gives the base toString followed by "camerak1true|".
     */
    @Override
    public String getResourcePaths() {
        // Includes key and night, so day and night variants give different strings.
        return super.toString() + "camera" + this.key + this.night + "|";
    }
}
