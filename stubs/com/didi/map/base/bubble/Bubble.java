package com.didi.map.base.bubble;

import android.util.SparseArray;

/**
 * Stand-in for the map renderer's bubble: it holds the overlay rects given, by priority.
 */
public class Bubble {
    private final SparseArray<OverlayRect> rects = new SparseArray<>();

    public void setOverlayRect(int priority, OverlayRect rect) {
        rects.put(priority, rect);
    }

    public OverlayRect getOverlayRect(int priority) {
        return rects.get(priority);
    }

    public static class OverlayRect {
        public Object resourcePaths;
    }
}
