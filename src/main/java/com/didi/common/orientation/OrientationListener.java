/*
 * Callback for orientation readings: azimuth, pitch and roll, each a float.
 */
package com.didi.common.orientation;

public interface OrientationListener {
    public void onOrientation(float azimuth, float pitch, float roll);
}
