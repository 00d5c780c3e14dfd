package com.didi.hawaii.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Stand-in for the navigation engine's bitmap helper.
 */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    /**
     * The two bitmaps side by side, or null when either is missing.
     */
    public static Bitmap combineBitmap(Bitmap left, Bitmap right) {
        if (left == null || right == null) {
            return null;
        }
        Bitmap combined = Bitmap.createBitmap(left.getWidth() + right.getWidth(),
                Math.max(left.getHeight(), right.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combined);
        canvas.drawBitmap(left, 0, 0, null);
        canvas.drawBitmap(right, left.getWidth(), 0, null);
        return combined;
    }
}
