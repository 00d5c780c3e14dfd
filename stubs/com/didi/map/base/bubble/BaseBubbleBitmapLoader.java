package com.didi.map.base.bubble;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the map renderer's bubble bitmap loader: the renderer asks it for bitmaps, and it
 * keeps what it loaded by name.
 */
public abstract class BaseBubbleBitmapLoader {
    protected final Context context;
    private final Map<String, Bitmap> cache = new HashMap<>();

    public BaseBubbleBitmapLoader(Context context) {
        this.context = context;
    }

    public abstract Bitmap loadBitmap(Bubble bubble, int priority);

    public Bitmap getCacheBitmap(String key) {
        return cache.get(key);
    }

    public void putCacheBitmap(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
