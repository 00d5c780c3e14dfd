package com.didi.common.map;

/**
 * Stand-in for the map engine's vendors.
 */
public enum MapVendor {
    GOOGLE,
    DMAP_ONLY,
    DIDI,
    TENCENT,
    AMAP
}
