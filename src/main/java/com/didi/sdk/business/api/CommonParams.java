package com.didi.sdk.business.api;

import java.util.HashMap;
import java.util.Map;

/**
 * The params every business request carries: who asks, and from where, read at each call.
 */
public final class CommonParams {
    private static final CommonParams INSTANCE = new CommonParams();

    public static CommonParams getInstance() {
        return INSTANCE;
    }

    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserInfo.getInstance().getToken());
        params.put("driver_id", UserInfo.getInstance().getDriverId());
        params.put("lat", LocationStore.getInstance().getLatitude());
        params.put("lng", LocationStore.getInstance().getLongitude());
        return params;
    }
}
