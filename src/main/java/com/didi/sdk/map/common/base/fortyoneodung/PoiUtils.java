/*
 * Helpers for POI lists, map state and display sizing. The list helpers compare RpcPoi entries by
 * exact base_info coordinates, optionally also by display name, and return the first match in list
 * order. Distance checks divide a meter distance by screen density and compare the result with a
 * per-level limit from DistanceLimits. The remaining helpers read the last location fix, the map
 * center and the host package name, convert dp to pixels, and render a view into a bitmap.
 */
package com.didi.sdk.map.common.base.fortyoneodung;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Padding;
import com.didi.sdk.map.common.base.card.model.PoiCard;
import com.didi.sdk.map.common.base.model.CoordLatLng;
import com.didi.sdk.map.common.base.model.GeoPoint;
import com.didi.sdk.map.config.MapConfig;
import com.didi.sdk.util.DisplayUtil;
import com.didi.sdk.util.collection.CollectionUtil;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.LocDataDef;
import com.didichuxing.bigdata.dp.locsdk.LocationManager;
import com.didichuxing.security.safecollector.AppInfo;
import com.sdk.poibase.model.RpcPoi;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PoiUtils {

    /**
     * Fixed at false, so debugLog prints only if this value is changed.
     */
    private static boolean debug = false;

    /**
     * 判断两个位置经纬度是否相同
     */
    public static boolean isSameLocation(RpcPoi poi1, RpcPoi poi2) {
        // Exact double equality on both axes; if either POI or its base_info is null, the result
        // is false.
        return poi1 != null && poi1.base_info != null && poi2 != null && poi2.base_info != null
                && poi1.base_info.lat == poi2.base_info.lat
                &&  poi1.base_info.lng == poi2.base_info.lng;
    }

    /**
     * 判断list中是否有与目标经纬度相同的位置
     */
    public static boolean containsSameLocation(List<RpcPoi> list, RpcPoi target) {
        // A null or empty list and a null target both give false.
        if (CollectionUtil.isEmpty(list) || target == null) {
            return false;
        }
        for (RpcPoi poi : list) {
            if (isSameLocation(poi, target)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsSamePoi(List<RpcPoi> list, RpcPoi target) {
        if (CollectionUtil.isEmpty(list) || target == null) {
            return false;
        }
        for (RpcPoi poi : list) {
            // Needs both the same exact coordinates and the same non-empty display name, so two
            // places at one point with different names do not match.
            if (isSameLocation(poi, target) && isSameName(poi, target)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isSameName(RpcPoi poi1, RpcPoi poi2) {
        // An empty or null display name on either side gives false, so unnamed POIs never match by
        // name.
        return poi1 != null && poi1.base_info != null && poi2 != null && poi2.base_info != null
                && !TextUtils.isEmpty(poi1.base_info.displayname) && !TextUtils.isEmpty(poi2.base_info.displayname)
                && poi1.base_info.displayname.equals(poi2.base_info.displayname);
    }

    public static boolean hasMatchingCard(List<PoiCard> cardList, RpcPoi target) {
        if (CollectionUtil.isEmpty(cardList) || target == null) {
            return false;
        }

        for (PoiCard card : cardList) {
            // Null cards are skipped; the first card whose POI matches wins.
            if (card != null && isSameLocation(card.getPoi(), target)) {
                return true;
            }
        }

        return false;
    }

    public static PoiCard findMatchingCard(List<PoiCard> cardList, RpcPoi target) {
        if (CollectionUtil.isEmpty(cardList) || target == null) {
            return null;
        }
        for (PoiCard card : cardList) {
            if (card != null && isSameLocation(card.getPoi(), target)) {
                return card;
            }
        }
        return null;
    }

    public static LatLng toLatLng(GeoPoint pointInfo) {
        // Carries altitude as well as latitude and longitude.
        return pointInfo == null ? null : new LatLng(pointInfo.latitude, pointInfo.longitude, pointInfo.altitude);
    }

    public static String getAppType(Context context) {
        // Maps the application's package name to a numeric type string; any package not listed
        // gets "1".
        switch (AppInfo.getPackageName(context.getApplicationContext())) {
            case "com.sdu.didi.gsui":
                return "2";
            case "com.didi.es.psngr":
                return "3";
            default:
                return "1";
        }
    }

    public static boolean isCurrentMap(String expectedMap) {
        // equals is called on the configured name, so a null expectedMap simply gives false.
        if (MapConfig.getInstance().getMapName().equals(expectedMap)) {
            return true;
        }
        return false;
    }

    public static boolean isWithinDistance(double distanceMeter, int level, Context context) {
        if (context == null) {
            return false;
        }
        if (distanceMeter < 0) {
            return false;
        }
        // The level's limit comes from DistanceLimits and alone decides the outcome.
        float limit = getLimit(level);
        // The meter distance is divided by screen density before the comparison. For example, 100
        // m at density 2.0 gives 50, which passes if the level's limit is at least 50.
        double pixels = distanceMeter / (DisplayUtil.getScreenDensity(context));
        return pixels <= limit;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float getLimit(int level) {
        return DistanceLimits.getLimit(level);
    }

    public static void debugLog(String tag, String s) {
        if (debug) {
            // This prefix is added to every debug line.
            Log.d(tag, "---dev2019---" + s);
        }
    }

    private static String wifiInfoToJson(LocDataDef.LocWifiInfo wifiInfo) {
        JSONObject object = new JSONObject();
        // A JSONException is swallowed, and the object keeps whichever keys were already put.
        try {
            object.put("bssid", wifiInfo.mac);
            object.put("ssid", wifiInfo.ssid);
            object.put("level", wifiInfo.level);
            object.put("time_diff", wifiInfo.time_diff);
        } catch (JSONException e) {

        }
        return object.toString();
    }

    public static Bitmap viewToBitmap(View addViewContent) {
        if (addViewContent == null) {
            return null;
        }
        addViewContent.setDrawingCacheEnabled(true);
        addViewContent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        // UNSPECIFIED specs let the view report its natural size, and layout then places it at the
        // origin with that size. A view that has not been laid out has zero width and height and
        // would give no bitmap.
        addViewContent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        addViewContent.layout(0, 0, addViewContent.getMeasuredWidth(),
                addViewContent.getMeasuredHeight());
        addViewContent.buildDrawingCache();
        // The returned bitmap is the view's own drawing cache, not a separate copy.
        return addViewContent.getDrawingCache();
    }

    public static String vendorName(MapVendor vendor) {
        // GOOGLE, TENCENT, DIDI and AMAP get short names; any other vendor gets "".
        switch (vendor) {
            case GOOGLE:
                return "gmap";
            case TENCENT:
                return "tmap";
            case DIDI:
                return "dmap";
            case AMAP:
                return "amap";
            default:
                return "";
        }
    }

    public static int dpToPx(Context context, float value) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (value * scale + 0.5f);
    }

    public static Padding getDefaultPadding(Context context) {
        if (context == null) {
            // Without a context, fixed pixel values are used. With one, dp values are scaled; for
            // example, density 3.0 gives 30, 75, 30 and 510.
            return new Padding(30, 100, 30, 500);
        }
        int leftPadding = dpToPx(context, 10);
        int topPadding = dpToPx(context, 25);
        int rightPadding = dpToPx(context, 10);

        int bottomPadding = dpToPx(context, 170);
        return new Padding(leftPadding, topPadding, rightPadding, bottomPadding);
    }

    public static RpcPoi findPoiByLatLng(List<RpcPoi> mPoiList, LatLng target) {
        if (mPoiList == null || mPoiList.isEmpty() || target == null) {
            return null;
        }
        // Returns the first POI within about 1e-5 degrees on both axes. A POI with null base_info
        // is skipped.
        for (RpcPoi poi : mPoiList) {
            if (poi.base_info == null) {
                continue;
            }
            LatLng poiLatLng = new LatLng(poi.base_info.lat, poi.base_info.lng);
            if (GeoUtils.isNearLatLng(poiLatLng, target)) {
                return poi;
            }
        }
        return null;
    }

    public static boolean isColorHex(String hexString) {
        // Accepts only "#" followed by exactly 6 or 8 hex digits, such as #FF8800 or #80FF8800;
        // short forms like #FFF are rejected.
        return !TextUtils.isEmpty(hexString) && (hexString.matches("^#([0-9a-fA-F]{6})$") || hexString.matches("^#([0-9a-fA-F]{8})$"));
    }


    /**
     * 获取最后一次定位点信息，如果没有定位过 返回 null
     */
    public static LatLng getLastLocation(Context context) {
        LatLng result = null;
        // A null context also gives null.
        if (context != null) {
            DIDILocation loc = LocationManager.getInstance(context).getLastLocation();
            if (loc != null) {
                result = new LatLng(loc.getLatitude(), loc.getLongitude());
            }
        }
        return result;
    }

    /**
     * 得到当前地图中心的经纬度
     */
    public static CoordLatLng getMapCenterInfo(Map map) {
        LatLng latLng = map != null && map.getCameraPosition() != null ? map.getCameraPosition().target : null;
        // The coordinate type is always labelled gcj02, whatever the vendor. With a null map or
        // camera position, the wrapper holds a null LatLng.
        return new CoordLatLng(latLng, "gcj02");
    }

    public static String poiListToString(List<RpcPoi> poiList) {
        String poiStr = "";
        if (!CollectionUtil.isEmpty(poiList)) {
            StringBuilder builder = new StringBuilder();
            for (RpcPoi poi : poiList) {
                // Null entries are skipped, and every other entry is followed by a newline, so a
                // non-empty result ends with one.
                if (poi != null) {
                    builder.append(poi.toString());
                    builder.append("\n");
                }
            }

            poiStr = builder.toString();
        }
        return poiStr;
    }

    public static String getEmptyString() {
        return "";
    }

}
