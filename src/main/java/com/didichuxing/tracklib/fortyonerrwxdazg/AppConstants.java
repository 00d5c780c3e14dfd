/*
 * Central string and int constants for preference keys, storage names, retry limits, score bounds
 * and numeric codes, grouped into nested interfaces so callers refer to them as
 * AppConstants.Group.NAME. TrackUtils reads PREFS_NAME to open its SharedPreferences file; the
 * other groups are plain values with no behaviour of their own.
 */
package com.didichuxing.tracklib.fortyonerrwxdazg;

/**
 * 常量管理
 */
public class AppConstants {

    public static final String DEVICE_ID_FIELD = "device_id";

    /**
     * Starts with a dot and is only a suffix, so its user must join it to a prefix to form a full
     * name.
     */
    public static final String DEVICE_ID_PROVIDER_SUFFIX = ".provider.securitytracker.deviceid";

    /**
     * A fixed version label, kept as a string rather than parsed into numbers.
     */
    public static final String SDK_VERSION = "CJ-1.0.0";

    public static final String DRIVER_INFO_KEY = "SP_DRIVER_INFO";
    public static final String DRIVER_COUNTRY_KEY = "SP_KEY_DRIVER_COUNTRY";
    public static final String DRIVER_COORDINATE_KEY = "SP_KEY_DRIVER_COORDINATE";

    /**
     * The SharedPreferences file that TrackUtils.getPrefs opens in private mode; the SP_ keys
     * above are looked up inside that file.
     */
    public static final String PREFS_NAME = "SP_DRIVER_NAME";

    /**
     * Charset name for String and byte conversions, passed by name rather than as a Charset
     * object.
     */
    public static final String CHARSET_NAME = "UTF-8";

    public static final String CALL_RECORD_KEY = "SP_CALL_RECORD";
    public static final String EVENT_BACKGROUND_KEY = "SP_EVENT_BACKGROUND";
    public static final String EVENT_PHONE_KEY = "SP_EVENT_PHONE";
    public static final String WARN_DATA_KEY = "SP_KEY_WARN_DATA";
    public static final String LAST_WARN_CITY_KEY = "SP_KEY_LAST_WARN_WARNING_CITY";
    public static final String WARN_DATA_VERSION_KEY = "SP_KEY_WARN_DATA_VERSION";

    /**
     * Has a leading and a trailing slash so it can be placed between a root path and a file name
     * such as DEVICE_ID_FILE.
     */
    public static final String SECURITY_TRACKER_DIR = "/security_tracker/";
    public static final String DEVICE_ID_FILE = "device_id.txt";
    public static final String DEVICE_ID_COLUMN = "COLUMN_DEVICE_ID";
    /**
     * A string, not an int, so it can be stored or compared alongside other string values.
     */
    public static final String DEFAULT_VALUE = "-1";

    public interface MmkvNames {
        String MMKV_NAME = "security_tracker_mmkv";
    }

    public interface DbNames {

        String DATABASE_NAME = "security_tracker_database";
        String REQUESTS_NAME = "security_tracker_requests";

    }

    /**
     * Timeout in milliseconds (5000 ms is 5 s), paired with a cap on items and on retry attempts.
     */
    public interface RetryLimits {

        int TIMEOUT_MILLIS = 5000;
        int MAX_ITEMS = 10;
        int MAX_RETRIES = 3;

    }

    /**
     * Scores span LOWEST (-200) to MAX (200), with NONE at 0 and HIGH and LOW at plus and minus
     * 100.
     */
    public interface ScoreLevels {

        int NONE = 0;
        int HIGH = 100;
        int LOW = -100;
        int LOWEST = -200;
        int MAX = 200;

    }

    /**
     * The values are not contiguous (no 5 to 8), and KIND_FOUR is declared before KIND_THREE, so
     * do not assume declaration order matches value order.
     */
    public interface EventKinds {
        int KIND_ZERO = 0;
        int KIND_ONE = 1;
        int KIND_TWO = 2;
        int KIND_FOUR = 4;
        int KIND_THREE = 3;
        int KIND_NINE = 9;
    }

    public interface SwitchState {
        int VALUE_ONE = 1;
        int VALUE_TWO = 2;
    }

    public interface ActionType {
        int ACTION_ZERO = 0;
        int ACTION_ONE = 1;
        int ACTION_TWO = 2;
        int ACTION_THREE = 3;
        int ACTION_FOUR = 4;
        int ACTION_FIVE = 5;
    }

    public interface PairCodes {
        int PAIR_ONE = 1;
        int PAIR_TWO = 2;
    }

    public interface Levels {
        int LEVEL_ONE = 1;
        int LEVEL_TWO = 2;
        int LEVEL_THREE = 3;
    }

    public interface ResultCodes {
        int RESULT_MINUS_ONE = -1;
        int RESULT_ONE = 1;
        int RESULT_TWO = 2;
        int RESULT_THREE = 3;
        int RESULT_FOUR = 4;
    }

    /**
     * Codes run from -2 to 4; the negative codes sit in the same int range as the others.
     */
    public interface StateCodes {
        int STATE_MINUS_TWO = -2;
        int STATE_MINUS_ONE = -1;
        int STATE_ZERO = 0;
        int STATE_ONE = 1;
        int STATE_TWO = 2;
        int STATE_THREE = 3;
        int STATE_FOUR = 4;
    }

    public interface ConfigKeys {

        String OPEN_CONFIG_MAP_KEY = "tracks_open_config_map_android";
        String BIZ_CONFIG_KEY = "tracks_biz_config_android";
        String SENSOR_MODEL_CONFIG_KEY = "tracks_sensor_model_config";
        String CONFIG_LIMIT_MAP_KEY = "tracks_config_limit_map";
        String HEART_BEAT_LIMIT_KEY = "omega_limit_heart_beat";
        String COMMON_LIMIT_KEY = "omega_limit_common";
        String ENABLE_NETWORK_CACHE_KEY = "enable_network_cache";
        String ENABLE_LOG_KEY = "enable_log";
        String OPEN_EXEMPT_DISTRACTION_KEY = "tracks_open_exempt_distraction";
        /**
         * Several options share a value: C, H, M and P are all 1, and F and L are both 0x20. Two
         * options with the same value cannot be told apart by a bit test, so check which group a
         * value belongs to before combining them.
         */
        int OPTION_A = 0x00000002;
        int OPTION_B = 0x00000200; // 512
        int OPTION_C = 0x00000001;
        int OPTION_D = 0x00000008;
        int OPTION_E = 0x00000010;
        int OPTION_F = 0x00000020;
        int OPTION_G = 0x00000040;
        int OPTION_H = 0x00000001;
        int OPTION_I = 0x00000080;
        int OPTION_J = 0x00000004;
        int OPTION_K = 0x00000400; // 1024
        int OPTION_L = 0x00000020;
        int OPTION_M = 0x00000001;
        int OPTION_N = 0x00000100; // 256
        int OPTION_P = 0x00000001;

    }

    public interface FlagValues {

        /**
         * In bit terms 0x103 is 0x100 + 0x2 + 0x1, the same bits as OPTION_N, OPTION_A and
         * OPTION_C combined.
         */
        int SENSOR_FLAG = 0x00000103; // 259

    }

}
