package com.didichuxing.omega.sdk.common.record;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the tracking SDK's event: a name and its attributes. The network type that the SDK
 * would add from the device is not read here.
 */
public class Event {
    private final String name;
    private final Map<String, Object> attrs = new HashMap<>();

    public Event(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void putAllAttrs(Map<String, Object> values) {
        attrs.putAll(values);
    }

    public void putNetType() {
    }
}
