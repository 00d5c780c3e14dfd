/*
 * Picks the MapVendor a host app should use from its package name, and reads a few Apollo feature
 * toggles; every method is static and keeps no state. resolve walks an ordered chain of exact
 * package matches, one substring test and two toggle checks. Most matched packages get a fixed
 * vendor, and anything else keeps the caller's vendor, or DIDI when it is null.
 */
package com.didi.common.mapvendor;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.security.safecollector.WsgSecInfo;

public class MapVendorResolver {
    private static final String APP99_PAX_PACKAGE = "com.app99.pax";
    private static final String APP99_DRIVER_PACKAGE = "com.app99.driver";
    private static final String DIDIGLOBAL_KEY = "didiglobal";
    private static final String DIDIGLOBAL_DRIVER_PACKAGE = "com.didiglobal.driver";
    private static final String DIDIGLOBAL_DRIVER_AU_PACKAGE = "com.didiglobal.driver.au";
    private static final String DIDI_KEY = "didi";
    private static final String PASSENGER_MAPTYPE_TOGGLE = "didimap_android_passenger_maptype_toggle";
    private static final String PROVIDER_PACKAGE = "com.didichuxing.provider";
    private static final String GSUI_PACKAGE = "com.sdu.didi.gsui";
    private static final String PSNGER_PACKAGE = "com.sdu.didi.psnger";
    private static final String SOFA_DRIVER_MAP_TOGGLE = "sofa_driver_didi_map";
    private static final String TENCENT_KEY = "tencent";
    private static final String PSGER_NEW_MAPTYPE_TOGGLE = "didimap_android_psger_new_maptype_toggle";
    private static final String MAP_TYPE_TOGGLE = "didimap_android_map_type_toggle";
    private static final String NEW_MAP_TYPE_TOGGLE = "didimap_android_new_map_type_toggle";
    private static final String HAWAII_GOOGLE_TILE_TOGGLE = "hawaii_show_google_tile_toggle";

    private static final String MAP_TYPE_KEY = "map_type";
    private static final String GSUI_HK_PACKAGE = "com.sdu.didi.gsui.hk";
    private static final String GSUI_JP_PACKAGE = "com.sdu.didi.gsui.jp";
    private static final String GSUI_TW_PACKAGE = "com.sdu.didi.gsui.tw";

    private static final String MAPROUTER_DEMO_PACKAGE = "com.didichuxing.map.maprouter.demo";
    private static final String MAPROUTER_DEMO_HK_PACKAGE = "com.didichuxing.map.maprouter.demo.hk";
    private static final String MAPROUTER_DEMO_JP_PACKAGE = "com.didichuxing.map.maprouter.demo.jp";
    private static final String MAPROUTER_DEMO_TW_PACKAGE = "com.didichuxing.map.maprouter.demo.tw";
    private static final String MAPROUTER_DEMO_GLOBAL_PACKAGE = "com.didichuxing.map.maprouter.demo.global";
    private static final String SHARETRACK_PACKAGE = "com.didi.sharetrack";

    private static final String NAVI_FEATURE_KEY = "NAVI_FEATURE";

    private static final String HWI_NAVI_FEATURE_TOGGLE = "didimap_android_hwi_navi_feature_toggle";
    private static final String HWI_NAVI_BOBAO_TOGGLE = "didimap_android_hwi_navi_bobao_toggle";
    public static boolean isAvailable() {
        return true;
    }

    /**
     * vendor is the caller's request; most known packages override it, and it is only returned
     * (null turned into DIDI) when no branch below returns.
     */
    public static MapVendor resolve(MapVendor vendor, Context context) {
        // Stays empty without a context, so no package branch matches and the request or DIDI is
        // returned.
        String packageName = "";
        if (context !=null && context.getApplicationContext() !=null){
            packageName = WsgSecInfo.packageName(context.getApplicationContext());
        }
        // The passenger app keeps only a GOOGLE request; DMAP_ONLY, any other vendor and null all
        // give DIDI. Example: TENCENT requested here yields DIDI.
        if (packageName.equals(PSNGER_PACKAGE)) {  //乘客端
            if (vendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            }else if(vendor == MapVendor.DMAP_ONLY){
                return MapVendor.DIDI;
            }else return MapVendor.DIDI;
        }else if (packageName.equals(GSUI_PACKAGE)) {
            // Read from Apollo on every call: TENCENT when the toggle allows, else DIDI, whatever
            // was requested.
            if (Apollo.getToggle(NEW_MAP_TYPE_TOGGLE).allow()) return MapVendor.TENCENT;
            return MapVendor.DIDI;
        } else if (PROVIDER_PACKAGE.equals(packageName)) {
            // With the toggle off no value is returned here, and control falls through to the
            // default at the end of the method.
            if (Apollo.getToggle(SOFA_DRIVER_MAP_TOGGLE).allow()) return MapVendor.DIDI;
        } else if (APP99_PAX_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (APP99_DRIVER_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (GSUI_TW_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        }else if (MAPROUTER_DEMO_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (GSUI_JP_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (GSUI_HK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (MAPROUTER_DEMO_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        }else if (MAPROUTER_DEMO_TW_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (MAPROUTER_DEMO_JP_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (MAPROUTER_DEMO_HK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (DIDIGLOBAL_DRIVER_PACKAGE.equals(packageName)) {
            // Exact matches run before the didiglobal substring test below, which gives GOOGLE to
            // any other package name containing that key.
            return MapVendor.GOOGLE;
        } else if (MAPROUTER_DEMO_GLOBAL_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DIDIGLOBAL_DRIVER_AU_PACKAGE.equals(packageName)) {
            //DRIVER AU走Google地图
            return MapVendor.GOOGLE;
        } else if (packageName.indexOf(DIDIGLOBAL_KEY) >= 0) {
            //其他包名中含didiglobal的版本走google地图
            return MapVendor.GOOGLE;
        } else if (SHARETRACK_PACKAGE.equals(packageName)) {
            // Sits after the substring test and still matches, because this name does not contain
            // didiglobal.
            return MapVendor.DIDI;
        }
        if (vendor == null) {
            vendor = MapVendor.DIDI;
        }
        return vendor;
    }

    public static boolean isMapTypeToggleEnabled() {
        // Asks Apollo on every call; the result is not cached.
        return Apollo.getToggle(MAP_TYPE_TOGGLE).allow();
    }

    public static String getNaviFeature() {
        IToggle toggle = Apollo.getToggle(HWI_NAVI_FEATURE_TOGGLE);
        String rv = "";
        if (toggle.allow()) {
            // The experiment's NAVI_FEATURE parameter is read only when the toggle allows, with an
            // empty string passed as its default.
            rv = (String) toggle.getExperiment().getParam(NAVI_FEATURE_KEY, "");
        }
        return rv;
    }


    public static boolean isHawaiiGoogleTileEnabled(Context context) {
        // Without a context there is no package to check, so false is returned.
        if (context ==null) return false;
        String packageName = "";
        if (context !=null && context.getApplicationContext() !=null){
            packageName = WsgSecInfo.packageName(context.getApplicationContext());
        }
        if (packageName.equals(PSNGER_PACKAGE)) { //乘客端
            // Only the passenger package consults the toggle, passing true as the second argument;
            // every other package returns false without asking Apollo.
            return Apollo.getToggle(HAWAII_GOOGLE_TILE_TOGGLE, true)
                    .allow();
        }
        return false;
    }
}
