package com.didichuxing.apollo.sdk;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the toggle center's toggle: on or off, as the center last said, and the params it
 * sent; a param of another type than the default's reads as the default.
 */
public class Toggle implements IToggle {
    private final boolean allow;
    private final Map<String, Object> params;

    public Toggle(boolean allow) {
        this(allow, Collections.emptyMap());
    }

    public Toggle(boolean allow, Map<String, ?> params) {
        this.allow = allow;
        this.params = new HashMap<>(params);
    }

    @Override
    public boolean allow() {
        return allow;
    }

    @Override
    public IExperiment getExperiment() {
        return new IExperiment() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T getParam(String key, T defaultValue) {
                Object value = params.get(key);
                return value != null && (defaultValue == null || defaultValue.getClass().isInstance(value))
                        ? (T) value : defaultValue;
            }
        };
    }
}
