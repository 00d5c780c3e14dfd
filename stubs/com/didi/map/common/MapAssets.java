package com.didi.map.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Stand-in for the map engine's asset reader: a bitmap from the app's assets, or null.
 */
public final class MapAssets {
    private MapAssets() {
    }

    public static Bitmap bitmap(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
