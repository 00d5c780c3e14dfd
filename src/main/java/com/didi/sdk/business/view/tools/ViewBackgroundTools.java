/*
 * Gives a view a drawable background and, when asked, rounds its corners by clipping it to a
 * rounded outline.
 */
package com.didi.sdk.business.view.tools;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class ViewBackgroundTools {
    private ViewBackgroundTools() {
    }

    /**
     * Sets the background, and when rounded, clips the view to corners of radiusDp.
     */
    public static void setBackground(View view, int drawableRes, boolean rounded, int radiusDp) {
        view.setBackgroundResource(drawableRes);
        if (rounded) {
            // Converts dp to pixels once, at call time: 8 dp at density 2.0 gives 16 px.
            float radius = radiusDp * view.getResources().getDisplayMetrics().density;
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View v, Outline outline) {
                    // Reads the view's size on each outline query, so the rounding follows later
                    // resizes.
                    outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
                }
            });
            // Without this the outline only shapes the shadow and nothing is clipped.
            view.setClipToOutline(true);
        }
    }
}
