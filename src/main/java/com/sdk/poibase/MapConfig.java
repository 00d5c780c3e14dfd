/*
 * Holds static settings shared by the whole process: a mutable enabled flag with its getter and
 * setter, fixed code and version constants, a default map key, and a DEBUG flag that is fixed at
 * false.
 */
package com.sdk.poibase;

/**
 * 配置信息
 */
public class MapConfig {

    public class Code {
        public final static int CODE_666 = 666;
        public final static int CODE_362 = 362;
        public final static int CODE_310 = 310;
    }


    public final static String VERSION_1_0_1 = "1.0.1";
    public final static String VERSION_1_0_2 = "1.0.2";

    /**
     * Static, so every caller in the process sees the same value, which stays false until
     * setEnabled runs.
     */
    private static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        MapConfig.enabled = enabled;
    }

    public final static String MAP_DEFAULT = "map_default";


    /**
     * Assigned once in the static block below and final, so it cannot change at run time.
     */
    public final static boolean DEBUG;

    static {
        DEBUG = false;
    }
}
