/*
 * Stores configuration flags and the signed-in driver's id and phone in a private preferences file
 * named "imconfig", shared through the one instance that getInstance creates. The id and phone are
 * kept in static volatile fields after a successful read, so every caller sees the same copy until
 * clear resets them and empties the file. getDriverIdLong parses the text from getDriverIdText and
 * caches the number. The uid, by contrast, is fetched from the login store through LoginFacade on
 * every call.
 */
package com.didi.sdk.foundation.passport.prefs;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.LogServiceProvider;
import com.didi.sdk.tools.utils.SpannableUtils;
import com.didi.unifylogin.api.LoginFacade;

/**
 * 配置持久化
 */
public final class ImConfigPreferences extends SharedPreferenceHelper {

    public static final String MIN_SYS_KEY = "min_sys";

    // 第一次弹出底部消息tips提示
    public static final String BOTTOM_BAR_FIRST_POP_TIPS_KEY = "bottom_bar_first_pop_tips";

    /**
     * 软件升级
     */
    public static final String HAVE_NEW_VERSION_KEY = "have_new_version";


    /**
     * 取消地图引导页面
     */
    public static final String CANCEL_MAP_KEY = "cancel_map";

    public static final String GUIDE_VERSION_KEY = "guide_version";

    private static ImConfigPreferences instance = null;

    /**
     * Zero means the id has not been read or could not be parsed, so a stored id of 0 is looked up
     * again on every call.
     */
    private static volatile long cachedDriverIdLong = 0;
    private static volatile String cachedDriverPhone = null;
    private static volatile String cachedAccountName = null;
    private static volatile String cachedOtherValue = null;

    private ImConfigPreferences(Context context) {
        super(context);
    }

    public static ImConfigPreferences getInstance(Context context) {
        synchronized (ImConfigPreferences.class) {
            if (instance == null) {
                synchronized (ImConfigPreferences.class) {
                    if (instance == null) {
                        instance = new ImConfigPreferences(context);
                    }
                }
            }
            return instance;
        }
    }

    /**
     * 获取Phone
     */
    public String getDriverPhone() {
        // An empty value counts as unread just like null, so while no phone is stored the file is
        // read on each call. The second check under the lock stops a thread from overwriting a
        // value that another thread has just loaded.
        if (SpannableUtils.isEmpty(cachedDriverPhone)) {
            synchronized (ImConfigPreferences.class) {
                if (SpannableUtils.isEmpty(cachedDriverPhone)) {
                    cachedDriverPhone = getString("driver_phone", null);
                }
            }
        }

        return cachedDriverPhone;
    }

    /**
     * 获取当前有效的uid
     * 以unify的UID为主
     *
     * @return uid
     */
    public String getDriverUid() {
        return LoginFacade.getStore().getUid();
    }

    /**
     * 获取driverId的long类型
     */
    public long getDriverIdLong() {
        // Example: stored text "12345" parses to 12345 and is kept, and later calls skip the
        // parse. Text such as "" or "abc" throws NumberFormatException, which is logged and leaves
        // the cache at 0.
        try {
            if (cachedDriverIdLong == 0) {
                cachedDriverIdLong = Long.parseLong(getDriverIdText());
            }
        } catch (Exception e) {
            LogServiceProvider.
                    getLogService().info("uid parse long has exception, current uid is: " + getDriverIdText() + "NumberFormatException, rturn 0");
        }
        if (cachedDriverIdLong == 0) {
            LogServiceProvider.
                    getLogService().info("IMLog   getdddrrrrt() " + " " +"IMDLong=" + cachedDriverIdLong);
        }
        return cachedDriverIdLong;
    }

    /**
     * 获取driverId的String类型
     */
    public String getDriverIdText() {
        // Starts from the cached number, so after getDriverIdLong has cached 12345 this returns
        // "12345" without reading the file.
        String driverTDString= String.valueOf(cachedDriverIdLong);
        synchronized (ImConfigPreferences.class) {
            if (cachedDriverIdLong == 0) {
                // While nothing is cached, the raw stored text is returned, or "0" when the key is
                // absent. That text is not cached here.
                driverTDString = getString("new_driver_id", "0");
                if (TextUtils.isEmpty(driverTDString))
                    LogServiceProvider.
                            getLogService().info("IMLog getdddid()" + " " +"IMDddc=" + driverTDString);
            }
        }
        return driverTDString;
    }

    /**
     * Also forgets the cached id and phone, so the next driver's are read from the file.
     */
    @Override
    public void clear() {
        cachedDriverIdLong = 0;
        cachedDriverPhone = null;
        super.clear();
    }

    @Override
    protected String getPreferencesName() {
        return "imconfig";
    }
}
