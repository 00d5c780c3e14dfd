/*
 * Base class for the preference classes. Each subclass names its file through getPreferencesName,
 * and this class opens that file in private mode and offers typed reads plus a clear. The name is
 * requested from within the constructor, before the subclass's own fields are initialised, so an
 * implementation must not depend on instance fields. One editor is created per instance and reused
 * by clear, which commits through apply.
 */
package com.didi.sdk.foundation.passport.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.tools.utils.SpannableUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class SharedPreferenceHelper {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public SharedPreferenceHelper(Context context) {
        String preferencesName = getPreferencesName();
        // 未指定名称时使用类名作为文件名
        preferences = context.getSharedPreferences(
          SpannableUtils.isEmpty(preferencesName)
            ? getClass().getSimpleName() : preferencesName,
          Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    protected abstract String getPreferencesName();

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /**
     * Subclasses that cache values build on this to drop their caches too: ImConfigPreferences
     * overrides it, and DriverInfoPreferences wraps it in reset.
     */
    public void clear() {
        editor.clear().apply();
    }
}
