/*
 * Collects the inputs for drawing a set of bubbles: zoom, padding, centre, anchor, a night flag
 * and, for each bubble type, an option object paired with an int array. The loader is fixed at
 * construction, and every setter returns this so calls can be chained. Callers read the result
 * back through the getters.
 */
package com.didi.hawiinav.outer.navigation.bubble;

import android.util.Pair;

import com.didi.map.base.bubble.BaseBubbleBitmapLoader;
import com.didi.map.base.bubble.BaseBubbleBitmapOpt;
import com.didi.map.outer.model.LatLng;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

public class BubbleBuilder {
    public static final int TYPE_ACCIDENT = 1;
    public static final int TYPE_CAMERA = 3;
    public static final int TYPE_CUSTOM = 4;
    public static final int TYPE_NONE = 0;
    public static final int TYPE_REASON = 2;
    private int anchor = 0;
    private LatLng center;
    private final BaseBubbleBitmapLoader loader;
    private boolean night = false;
    /**
     * Keyed by bubble type, one pair per type, so a second addOpt for the same type replaces the
     * first.
     */
    private HashMap<Integer, Pair<BaseBubbleBitmapOpt, int[]>> opts = new HashMap<>(4);
    /**
     * Defaults used when the caller never sets them: padding 16 and zoom 13.
     */
    private int padding = 16;
    private int zoom = 13;

    /**
     * Source retention only, so the annotation marks int parameters for tools and has no effect at
     * run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BubbleType {
    }

    public BubbleBuilder(BaseBubbleBitmapLoader loader) {
        this.loader = loader;
    }

    public int getZoom() {
        return this.zoom;
    }

    public BubbleBuilder setZoom(int zoom) {
        this.zoom = zoom;
        return this;
    }

    public int getPadding() {
        return this.padding;
    }

    public BubbleBuilder setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public BubbleBuilder setCenter(LatLng center) {
        this.center = center;
        return this;
    }

    public LatLng getCenter() {
        return this.center;
    }

    public BubbleBuilder setAnchor(int anchor) {
        this.anchor = anchor;
        return this;
    }

    public int getAnchor() {
        return this.anchor;
    }

    /**
     * A null opt is ignored and the builder is returned unchanged, but rect is stored without any
     * check and may be null.
     */
    public BubbleBuilder addOpt(int type, BaseBubbleBitmapOpt opt, int[] rect) {
        if (opt != null) {
            if (this.opts == null) {
                this.opts = new HashMap<>(4);
            }
            Pair<BaseBubbleBitmapOpt, int[]> pair = new Pair<>(opt, rect);
            this.opts.put(type, pair);
        }
        return this;
    }

    /**
     * Returns the builder's own map, so changes made by the caller show up in the builder.
     */
    public HashMap<Integer, Pair<BaseBubbleBitmapOpt, int[]>> getOpts() {
        return this.opts;
    }

    public BaseBubbleBitmapLoader getLoader() {
        return this.loader;
    }

    public boolean isNight() {
        return this.night;
    }

    public BubbleBuilder setNight(boolean night) {
        this.night = night;
        return this;
    }
}
