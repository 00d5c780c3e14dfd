/*
 * Process-wide wrapper around one private SharedPreferences file for JVMTI settings, with key
 * names for the enable flag, enabled functions, build version, coverage interval and disabled
 * phone models. getInstance lazily creates the single instance with double-checked locking. Every
 * setter writes through one shared Editor and then commits synchronously, so the value is on disk
 * when the call returns. Getters read straight from the preferences.
 */
package com.didi.tools.jvmti.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Set;

public class JvmtiConfig {
    public static final String SP_CONFIG = "jvmti_sp_config";

    public static final String ENABLE_JVMTI = "enable_jvmti";
    public static final String ENABLE_FUNCTIONS = "enable_functions";
    public static final String BUILD_VERSION = "build_version";
    public static final String COVERAGE_INTERVAL = "coverage_interval";
    public static final String DISABLE_PHONE_MODEL = "disable_phone_model";

    private Context context;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * volatile, so a thread taking the unlocked check in getInstance sees a fully constructed
     * object.
     */
    private static volatile JvmtiConfig instance;

    private JvmtiConfig(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(SP_CONFIG, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Only the Context given on the first call is kept; later calls ignore their argument.
     */
    public static JvmtiConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (JvmtiConfig.class) {
                if (instance == null) {
                    instance = new JvmtiConfig(context);
                }
            }
        }
        return instance;
    }

    public void setString(String key, String value) {
        // A null or empty value removes the key instead of storing an empty string, so a later
        // getString returns its default.
        if (!TextUtils.isEmpty(value)) {
            editor.putString(key, value);
        }else {
            editor.remove(key);
        }
        commit();
    }

    public void setBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        commit();
    }

    /**
     * Removes every key in this preferences file, not only the constants declared above.
     */
    public void clear() {
        editor.clear();
        commit();
    }

    /**
     * commit() blocks until the write finishes, unlike apply(), which writes in the background.
     */
    private void commit() {
        editor.commit();
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void setInt(String key, int value) {
        editor.putInt(key, value);
        commit();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void setLong(String key, long value) {
        editor.putLong(key, value);
        commit();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public Set<String> getStringSet(String key, Set<String> defaultValues) {
        return preferences.getStringSet(key, defaultValues);
    }

    public void setStringSet(String key, Set<String> values) {
        editor.putStringSet(key, values);
        commit();
    }
}
