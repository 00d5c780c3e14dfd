/*
 * Hands out key-value storages, each backed by the application's SharedPreferences file of the
 * given name. A single volatile config field is shared by every caller. It is read through either
 * the static getConfig or the instance's config(). create looks up the preferences file on each
 * call and wraps it in a WritableStorage that supports boolean get and put.
 */
package com.didi.sdk.foundation.storage.core.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.StorageConfig;
import com.didi.sdk.business.api.StorageService;

/**
 * Makes named storages over the app's SharedPreferences; the config is shared by all.
 */
public class StorageManager {
    /**
     * Holds no state of its own; config lives in a static field, so every reference sees the same
     * value.
     */
    public static final StorageManager instance = new StorageManager();

    /**
     * Volatile so that a value set on one thread is seen by reads on others. Until setConfig runs,
     * it holds a StorageConfig built with false.
     */
    private static volatile StorageConfig config = new StorageConfig(false);

    public static void setConfig(StorageConfig storageConfig) {
        // Replaces the config for every caller at once; a null argument is stored as it is.
        config = storageConfig;
    }

    public static StorageConfig getConfig() {
        return config;
    }

    public StorageConfig config() {
        // Reads the same static field as getConfig.
        return config;
    }

    public StorageService.WritableStorage create(String name) {
        // Delegates with withRxSupport set to false.
        return create(name, false);
    }

    /**
     * SharedPreferences have no Rx form, so withRxSupport makes no difference here.
     */
    public StorageService.WritableStorage create(String name, boolean withRxSupport) {
        // Calls with the same name reach the same SharedPreferences, so two storages created under
        // one name share their keys.
        Context context = ContextProviderService.getInstance().getAppContext();
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return new StorageService.WritableStorage() {
            @Override
            public boolean getBoolean(String key, boolean defaultValue) {
                return preferences.getBoolean(key, defaultValue);
            }

            @Override
            public void putBoolean(String key, boolean value) {
                // apply() updates the in-memory value at once and writes to disk in the
                // background, so a following getBoolean already sees the new value.
                preferences.edit().putBoolean(key, value).apply();
            }
        };
    }
}
