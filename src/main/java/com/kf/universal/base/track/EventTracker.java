/*
 * Sends analytics events through OmegaSDK. When pay params are held in PayParamsHolder, it first
 * adds order context from them to the event's map.
 */
package com.kf.universal.base.track;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    public static void track(String event) {
        track(event, null);
    }

    public static void track(String event, Map<String, Object> map) {

        // With no params held, the map is passed on unchanged, and it may be null.
        UniversalPayParams p = PayParamsHolder.INSTANCE.getParams();

        if (p != null) {
            if (map == null) {
                // A caller-supplied map is modified in place by the puts below; a new map is
                // created only when none was given.
                map = new HashMap<>();
            }

            map.put(TrackConstants.ParamKeys.businessId, p.bid);
            map.put(TrackConstants.ParamKeys.orderId, p.oid);
            map.put(TrackConstants.ParamKeys.orderStatus, p.orderStatus);
            map.put(TrackConstants.ParamKeys.carLevel, p.carLevel);
            // Prepaid orders always report source 1; other orders send the params' own source.
            map.put(TrackConstants.ParamKeys.source, p.isPrepay ? 1 : p.source);
        }

        OmegaSDK.trackEvent(event, map);
    }
}
