/*
 * Holds the driver's profile values in a private preferences file named "driverInfo", shared
 * through the one instance that getInstance creates. The string constants are the keys stored in
 * that file; only the car type and the role have their own getters here, and other keys are read
 * through the inherited getters. The car type is kept in memory after its first read, and reset
 * drops that copy before emptying the file so that a later getCarType reads the file again.
 */
package com.didi.sdk.foundation.passport.prefs;

import android.content.Context;

/**
 * 配置持久化
 */
public final class DriverInfoPreferences extends SharedPreferenceHelper {

    public final static int DEFAULT_INT_VALUE = 0;
    /**
     * 实名认证信息
     */
    public static final String SERIAL_ID_KEY = "driver_serialid";
    public static final String NAME_KEY = "driver_name";
    public static final String BUSINESS_ID_KEY = "driver_business_id";
    public static final String PHOTO_URL_KEY = "driver_photo_url";
    public static final String ROLE_KEY = "driver_role";
    /**
     * Returned by getDriverRole when no role is stored, for example right after reset has emptied
     * the file.
     */
    public static final int DRIVER_ROLE_DEFAULT = 2;
    public static final String CITY_ID_KEY = "driver_city_id";
    // 当前城市公司列表
    public static final String COMPANY_KEY = "company";

    // 营运权限名称
    public static final String COOP_MODE_KEY = "coop_mode";
    // 车型
    public static final String CAR_TYPE_KEY = "car_type";
    // 就近可以接单的账号
    public static final String NEAREST_ACCOUNT_KEY = "nearest_account";

    // 记录当前Driver绑定的城市
    public static final String CITY_NAME_KEY = "driver_city_name";

    // 记录当前Driver的当地城市
    public static final String CURRENT_CITY_NAME_KEY = "driver_current_city_name";

    // 资格证信息
    public static final String LICENSE_KEY = "license";
    // 钱包
    public static final String BALANCE_KEY = "driver_balance";
    // 二维码
    public static final String QRCODE_URL_KEY = "qrcode_url";
    // 双重身份
    public static final String DOUBLE_IDENTITY_KEY = "driver_double_identity";
    private static DriverInfoPreferences instance = null;
    /**
     * Null means the car type has not been read yet. An empty string is cached as well, so once a
     * missing key has been read as "" the file is not read again until reset.
     */
    private String cachedCarType = null;

    private DriverInfoPreferences(Context context) {
        super(context);
    }

    /**
     * The context is used only on the first call, when the file is opened; later calls return the
     * same instance whatever context they pass. The whole check runs under the class lock.
     */
    public static DriverInfoPreferences getInstance(Context context) {
        synchronized (DriverInfoPreferences.class) {
            if (instance == null) {
                synchronized (DriverInfoPreferences.class) {
                    if (instance == null) {
                        instance = new DriverInfoPreferences(context);
                    }
                }
            }
            return instance;
        }
    }

    public String getCarType() {
        if (cachedCarType == null) {
            cachedCarType = getString(CAR_TYPE_KEY, "");
        }

        return cachedCarType;
    }

    public int getDriverRole() {
        return getInt(ROLE_KEY, DRIVER_ROLE_DEFAULT);
    }

    /**
     * This empties the "driverInfo" file through the background apply(), and forgets the cached
     * car type so the next driver's is read.
     */
    public void reset() {
        cachedCarType = null;
        clear();
    }

    @Override
    protected String getPreferencesName() {
        // This name is passed to the base constructor, and because it is not empty the class-name
        // fallback is not used.
        return "driverInfo";
    }
}
