/*
 * Static helpers that recenter a Map on a coordinate, either with an immediate jump or a 100 ms
 * animation, optionally setting a zoom level. Each coordinate overload returns at once on a null
 * map or target, and stops any running camera animation before issuing its own update. The marker
 * overload instead waits moveCameraLongDelay on the UI thread and then registers a listener on the
 * marker. When the marker's animation ends and the camera center lies within about 1e-5 degrees of
 * the card's POI on both axes, the card is told of the arrival if it asks for it.
 */
package com.didi.sdk.map.common.base.fortyoneodung;

import com.didi.common.map.Map;
import com.didi.common.map.model.CameraUpdateFactory;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.log.LogFactory;
import com.didi.sdk.map.common.base.card.model.PoiCard;
import com.didi.sdk.map.common.base.model.HpCommonPoiMarker;
import com.didi.sdk.map.common.base.widget.CommonPoiSelectMarkerView;
import com.didi.sdk.util.UiThreadHandler;
import com.sdk.poibase.PoiBaseLog;

public class CameraMover {
    private static final String TAG = "CameraMover";
    public static void moveCamera(Map map, LatLng target) {
        // Defaults to animating while keeping the current zoom.
        moveCamera(map, target, true,false);
    }
    public static void moveCamera(Map map, LatLng target, boolean isAnimate, boolean isNormalHigh) {
        if (target == null || map == null) {
            return;
        }
        map.stopAnimation();
        if (!isAnimate) {
            // isNormalHigh forces zoom 18; otherwise only the center changes and the current zoom
            // is kept.
            if (isNormalHigh) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 18f));
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLng(target));
            }
        } else {
            LogFactory.getLogger(TAG).info("animateCamera " + target, new Object[0]);
            // Center before the update, read only for logging.
            LatLng mapTarget = map.getCameraPosition().target;
            LogFactory.getLogger(TAG).info("map center before moveCamera:" + mapTarget, new Object[0]);
            if (isNormalHigh) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(target, 18.0f), 100, null);
            } else {
                map.animateCamera(CameraUpdateFactory.newLatLng(target), 100, null);
            }
            // Read right after the animation is started, not after its 100 ms have elapsed.
            mapTarget = map.getCameraPosition().target;
            LogFactory.getLogger(TAG).info("map center after moveCamera:" + mapTarget, new Object[0]);
        }
    }
    public static void moveCamera(final Map map, final HpCommonPoiMarker hpMarker,final PoiCard poiEntry, long moveCameraLongDelay) {
        // With a null hpMarker the posted task does nothing.
        UiThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hpMarker != null) {
                    hpMarker.setAnimationListener(new CommonPoiSelectMarkerView.AnimationListener() {
                        @Override
                        public void onAnimationEnd() {
                            // Built from the card's POI when the marker animation ends, so the
                            // comparison uses the card's coordinates at that moment.
                            LatLng target = new LatLng(poiEntry.getPoi().base_info.lat, poiEntry.getPoi().base_info.lng);
                            LatLng latLng = map.getCameraPosition().target;
                            // A null camera center skips the check; the tolerance of about 1e-5
                            // degrees per axis lets small drift after the move still count as
                            // arrival.
                            if (latLng != null && GeoUtils.isNearLatLng(target, latLng)) {
                                if (poiEntry.shouldNotifyArrival()) {
                                    poiEntry.notifyArrival();
                                }
                            }
                        }
                    });
                }
            }
        }, moveCameraLongDelay);
    }

    public static void moveCamera(final Map map, final LatLng target, boolean isAnimate, float zoom) {
        if (target == null || map == null) {
            return;
        }
        map.stopAnimation();
        if (!isAnimate) {
            // A zoom of zero or below means no zoom was given, and a fallback is used: 18 for a
            // jump, 15 for an animation. For example, zoom 0 with isAnimate true animates to zoom
            // 15.
            if (zoom>0) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, zoom));
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 18f));
            }
        } else {
            LatLng mapTarget = map.getCameraPosition().target;
            if (zoom>0) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(target, zoom), 100, null);
            } else {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(target, 15f), 100, null);
            }
            // Only the animated path logs, pairing the old center with the requested target.
            PoiBaseLog.info(TAG, "map center before moveCamera--" + "target：" + mapTarget + "--- latLng：" + target);
        }
    }

    /**
     * Moves only the center; the zoom is kept in both paths.
     */
    public static void moveCamera(Map map, LatLng target, boolean isAnimate) {
        if (target == null || map == null) {
            return;
        }
        map.stopAnimation();
        if (!isAnimate) {
            map.moveCamera(CameraUpdateFactory.newLatLng(target));
        } else {
            LatLng mapTarget = map.getCameraPosition().target;
            map.animateCamera(CameraUpdateFactory.newLatLng(target), 100, null);
            PoiBaseLog.info(TAG, "map center before moveCamera--" + "target：" + mapTarget + "--- latLng：" + target);
        }
    }
}
