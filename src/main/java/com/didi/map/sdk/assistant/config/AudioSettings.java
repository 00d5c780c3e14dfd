/*
 * Keeps the voice assistant's audio settings in a private SharedPreferences file, through one
 * instance built on the first getInstance call.
 */
package com.didi.map.sdk.assistant.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The voice assistant's audio settings, kept in the app's preferences.
 */
public final class AudioSettings {
    public static final String PREFERENCES = "assistant_audio_settings";
    public static final String KEY_PERMISSION_DENIED = "permission_denied";

    private static AudioSettings instance;
    private final SharedPreferences preferences;

    private AudioSettings(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized AudioSettings getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context means the instance does not hold on to whichever
            // activity asked first.
            instance = new AudioSettings(context.getApplicationContext());
        }
        return instance;
    }

    public void setPermissionDenied(boolean denied) {
        // apply writes to disk in the background, while reads see the new value at once.
        preferences.edit().putBoolean(KEY_PERMISSION_DENIED, denied).apply();
    }
}
