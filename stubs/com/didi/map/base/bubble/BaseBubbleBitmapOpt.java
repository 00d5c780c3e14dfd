package com.didi.map.base.bubble;

/**
 * Stand-in for the map renderer's bubble options: it holds its key, time and night flag.
 */
public class BaseBubbleBitmapOpt {
    private final String key;
    private final long ts;
    private boolean night;

    public BaseBubbleBitmapOpt(String key, long ts) {
        this.key = key;
        this.ts = ts;
    }

    public BaseBubbleBitmapOpt(String key) {
        this(key, 0);
    }

    public String getResourcePaths() {
        return key;
    }

    public void setNight(boolean night) {
        this.night = night;
    }

    public boolean isNight() {
        return night;
    }

    @Override
    public String toString() {
        return key + "|" + ts + "|";
    }
}
