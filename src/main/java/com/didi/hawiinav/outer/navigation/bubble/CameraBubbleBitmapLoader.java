/*
 * Produces the bitmap for one overlay rect of a bubble, chosen by priority. A single asset file is
 * loaded and adjusted. For two files, each part is loaded, the parts are combined and the result
 * is adjusted. Each file and the combined image are kept in the base cache under their names, so a
 * repeated request does no asset I/O.
 */
package com.didi.hawiinav.outer.navigation.bubble;

import android.content.Context;
import android.graphics.Bitmap;

import com.didi.hawaii.utils.BitmapUtil;
import com.didi.map.base.bubble.BaseBubbleBitmapLoader;
import com.didi.map.base.bubble.Bubble;
import com.didi.map.common.MapAssets;

public class CameraBubbleBitmapLoader extends BaseBubbleBitmapLoader {
    public static final String NAME = "CameraBitmapLoader";

    public CameraBubbleBitmapLoader(Context context) {
        super(context);
    }

    @Override
    public Bitmap loadBitmap(Bubble bubble, int priority) {
        Bitmap temp;
        // No rect for this priority means nothing to draw, so null is returned before any cache
        // access.
        Bubble.OverlayRect rect = bubble.getOverlayRect(priority);
        if (rect == null) {
            return null;
        }
        // The cast requires the rect to carry CameraResourcePaths; any other type throws
        // ClassCastException.
        CameraResourcePaths paths = (CameraResourcePaths) rect.resourcePaths;
        // A count of exactly one takes the single-file path; any other count reads indexes 0 and
        // 1, so such paths must hold at least two files.
        if (paths.getFileCount() == 1) {
            String file = paths.getFileName(0);
            Bitmap bitmap = getCacheBitmap(file);
            if (bitmap == null) {
                bitmap = MapAssets.bitmap(this.context, file);
                if (bitmap != null) {
                    // Adjustment runs only on a loaded bitmap; a failed load stays null and is
                    // passed to the cache as is.
                    bitmap = com.didi.hawiinav.outer.NavBitmapUtil.adjustBitmap(bitmap);
                }
                putCacheBitmap(file, bitmap);
            }
            temp = bitmap;
        } else {
            String firstFile = paths.getFileName(0);
            String secondFile = paths.getFileName(1);
            Bitmap firstBitmap = getCacheBitmap(firstFile);
            if (firstBitmap == null) {
                // The two parts are cached raw, before adjustment; only the combined image is
                // adjusted.
                firstBitmap = MapAssets.bitmap(this.context, firstFile);
                putCacheBitmap(firstFile, firstBitmap);
            }
            Bitmap secondBitmap = getCacheBitmap(secondFile);
            if (secondBitmap == null) {
                secondBitmap = MapAssets.bitmap(this.context, secondFile);
                putCacheBitmap(secondFile, secondBitmap);
            }
            // combined bitmap is cached under the concatenated file names
            String combinedKey = firstFile + secondFile;
            // For example, "a.png" and "b.png" give the key "a.pngb.png", so a different order of
            // the same files is a separate entry.
            Bitmap tempBitmap = getCacheBitmap(combinedKey);
            if (tempBitmap == null) {
                tempBitmap = BitmapUtil.combineBitmap(firstBitmap, secondBitmap);
                if (tempBitmap != null) {
                    tempBitmap = com.didi.hawiinav.outer.NavBitmapUtil.adjustBitmap(tempBitmap);
                }
                putCacheBitmap(combinedKey, tempBitmap);
            }
            temp = tempBitmap;
        }
        if (temp == null) {
            return null;
        }
        return temp;
    }

    /**
     * Returns the fixed NAME, so every instance prints the same label.
     */
    @Override
    public String toString() {
        return NAME;
    }
}
