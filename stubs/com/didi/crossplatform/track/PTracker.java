package com.didi.crossplatform.track;

import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.TrackParams;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the cross-platform tracker: it sends each engine step's start and end with its
 * params through the tracking SDK.
 */
public class PTracker {
    private final TrackParams params;

    public PTracker(TrackParams params) {
        this.params = params;
    }

    public void commonEngineStart(EngineItem.CommonIndicator indicator, Map<String, Object> extra) {
        OmegaSDK.trackEvent("tech_engine_start", values(indicator, extra));
    }

    public void commonEngineEnd(EngineItem.CommonIndicator indicator, boolean success, String errorMsg, int errorCode,
            Map<String, Object> extra) {
        Map<String, Object> values = values(indicator, extra);
        values.put("success", success);
        values.put("error_msg", errorMsg);
        values.put("error_code", errorCode);
        OmegaSDK.trackEvent("tech_engine_end", values);
    }

    private Map<String, Object> values(EngineItem.CommonIndicator indicator, Map<String, Object> extra) {
        Map<String, Object> values = new HashMap<>(extra);
        values.put("indicator", indicator.name());
        values.put("engine_name", params.engineName);
        values.put("engine_version", params.engineVersion);
        values.put("module_name", params.moduleName);
        values.put("module_version", params.moduleVersion);
        values.put("resource", params.resource);
        return values;
    }
}
