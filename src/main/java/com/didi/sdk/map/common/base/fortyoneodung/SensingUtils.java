/*
 * Decides whether a distance in meters is within range for a map level by dividing it by screen
 * density and comparing it with a limit chosen by sensing type. SensingType is a source-only
 * marker for the two type strings.
 */
package com.didi.sdk.map.common.base.fortyoneodung;

import android.content.Context;

import com.didi.sdk.util.DisplayUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SensingUtils {
    @Retention(RetentionPolicy.SOURCE)
    public @interface SensingType {
    }

    public static final String destinationSensingType = "destination_sensing_type";
    public static final String syncDepartureSensingType = "sync_departure_sensing_type";

    public static boolean isWithinDistance(double distanceMeter, int level, Context context, @SensingType String sensingType) {
        if (context == null) {
            return false;
        }
        // A null context or a negative distance gives false before any limit is read.
        if (distanceMeter < 0) {
            return false;
        }
        double pixels = distanceMeter / (DisplayUtil.getScreenDensity(context));
        // Only the sync-departure type uses DistanceLimits.getDepartureLimit. The destination
        // type, null and any other string fall back to PoiUtils.getLimit, the same check
        // PoiUtils.isWithinDistance makes. equals is called on the constant, so a null sensingType
        // reaches the last branch without error.
        if (syncDepartureSensingType.equals(sensingType)) {
            return pixels <= DistanceLimits.getDepartureLimit(level);
        } else if (destinationSensingType.equals(sensingType)) {
            return pixels <= PoiUtils.getLimit(level);
        } else {
            return pixels <= PoiUtils.getLimit(level);
        }
    }
}
