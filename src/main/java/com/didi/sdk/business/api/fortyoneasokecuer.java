package com.didi.sdk.business.api;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.LocationManager;

/**
 * The last location fix, under the names its callers use; null before the first fix.
 */
public final class fortyoneasokecuer {
    private static final fortyoneasokecuer INSTANCE = new fortyoneasokecuer();

    public static fortyoneasokecuer fortyonerrwxdazg() {
        return INSTANCE;
    }

    public Fix fortyonenfcwmc() {
        DIDILocation location = LocationManager.getInstance(ContextProviderService.getInstance().getAppContext()).getLastLocation();
        return location == null ? null : new Fix(location.getLatitude(), location.getLongitude());
    }

    public static final class Fix {
        public final double fortyonerrwxdazg;
        public final double fortyoneavgyx;

        Fix(double latitude, double longitude) {
            fortyonerrwxdazg = latitude;
            fortyoneavgyx = longitude;
        }
    }
}
