package com.didi.hawiinav.outer;

import android.graphics.Bitmap;

/**
 * Stand-in for the navigation engine's bitmap adjustment; the renderer's scaling is not rebuilt,
 * so the bitmap is handed back as given.
 */
public final class NavBitmapUtil {
    private NavBitmapUtil() {
    }

    public static Bitmap adjustBitmap(Bitmap bitmap) {
        return bitmap;
    }
}
