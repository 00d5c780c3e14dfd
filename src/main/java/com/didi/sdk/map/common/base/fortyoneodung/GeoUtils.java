/*
 * Coordinate helpers: tolerance-based and exact equality checks for LatLng and RpcPoi, a
 * great-circle distance in meters, and the coordinate system name for a map vendor.
 */
package com.didi.sdk.map.common.base.fortyoneodung;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.sdk.poibase.model.RpcPoi;

public class GeoUtils {
    /**
     * Earth radius in meters, used by calcDistance.
     */
    private static double earthRadius = 6.3706935E6D;
    /**
     * Approximately pi / 180, which converts degrees to radians.
     */
    private static double degreeToRadian = 1.745329252E-2D;

    public static boolean isNearLatLng(LatLng prev, LatLng current) {
        boolean ret = false;
        if (prev != null && current != null) {
            // Both axes must be within the tolerance; a null argument gives false.
            if (nearlyEqual(prev.latitude, current.latitude)
                    && nearlyEqual(prev.longitude, current.longitude)) {
                ret = true;
            }
        }
        return ret;
    }

    public static boolean isSameLatLng(LatLng prev, LatLng current) {
        boolean ret = false;
        if (prev != null && current != null)
            if (prev.latitude == current.latitude && prev.longitude == current.longitude) {
                ret = true;
            }
        return ret;
    }

    public static boolean isSamePoi(RpcPoi prev, RpcPoi current) {
        boolean ret = false;
        // Both POIs must be non-null and pass isBaseInfoValid; otherwise the result stays false.
        if (prev != null && prev.isBaseInfoValid()) {
            if (current != null && current.isBaseInfoValid()) {
                return isSameLatLng(new LatLng(prev.base_info.lat, prev.base_info.lng),
                        new LatLng(current.base_info.lat, current.base_info.lng));
            }
        }
        return ret;
    }

    private static boolean nearlyEqual(final double x, final double y) {
        final double espiron = 1.0e-5f;
        // Inclusive tolerance of about 1e-5 degrees, roughly a meter of latitude. For example,
        // 39.900000 and 39.900008 differ by 8e-6 and count as near.
        return Math.abs(x - y) <= espiron;
    }

    /**
     * 计算距离
     *
     * @param longitude1 点1的经度
     * @param latitude1  点1的纬度
     * @param longitude2 点2的经度
     * @param latitude2  点2的纬度
     * @return 距离, 单位：米
     */
    public static double calcDistance(final double longitude1, final double latitude1,
                                      final double longitude2, final double latitude2) {
        final double latRad1 = latitude1 * degreeToRadian;
        final double latRad2 = latitude2 * degreeToRadian;
        final double diffLon = longitude1 * degreeToRadian - longitude2 * degreeToRadian;
        // Spherical law of cosines: t is the cosine of the central angle. For example, two points
        // on the equator 1 degree apart give t = cos(0.01745); acos returns 0.01745 rad, which is
        // about 111,190 m.
        double t = Math.sin(latRad1) * Math.sin(latRad2) + Math.cos(latRad1) * Math.cos(latRad2)
                * Math.cos(diffLon);
        // Rounding can push t just past 1 or -1, for instance for identical points, and Math.acos
        // would then return NaN. Clamping keeps the result at 0 or half the circumference.
        if (t > 1) {
            t = 1;
        } else if (t < -1) {
            t = -1;
        }
        return earthRadius * Math.acos(t);
    }

    public static String vendorCoordType(MapVendor vendor) {
        // Only GOOGLE maps to wgs84; every other vendor, including null, gets gcj02.
        return vendor == MapVendor.GOOGLE ? "wgs84" : "gcj02";
    }
}
