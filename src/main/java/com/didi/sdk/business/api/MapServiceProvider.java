/*
 * Groups map types: an empty Poi interface and NavInfo, a mutable holder of a coordinate and a
 * name.
 */
package com.didi.sdk.business.api;

public interface MapServiceProvider {
    interface Poi {
    }

    /**
     * Where navigation goes.
     */
    class NavInfo {
        public double lat;
        public double lng;
        public String name;
    }
}
