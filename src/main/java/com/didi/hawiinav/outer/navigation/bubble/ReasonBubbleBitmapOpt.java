/*
 * Holds the data for one reason bubble: name, type, text, ids and count, each with a plain getter
 * and setter.
 */
package com.didi.hawiinav.outer.navigation.bubble;

import com.didi.map.base.bubble.BaseBubbleBitmapOpt;

public class ReasonBubbleBitmapOpt extends BaseBubbleBitmapOpt {
    private int count;
    private int[] ids;
    private String name;
    private String text;
    private int type;

    public ReasonBubbleBitmapOpt(long ts, String key) {
        super(key, ts);
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int[] getIds() {
        return this.ids;
    }

    public void setIds(int[] ids) {
        this.ids = ids;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The suffix is fixed, so two instances give different strings only where the base toString
     * differs.
     */
    @Override
    public String getResourcePaths() {
        return super.toString() + "reason|";
    }
}
