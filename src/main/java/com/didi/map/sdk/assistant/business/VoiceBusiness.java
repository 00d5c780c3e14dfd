package com.didi.map.sdk.assistant.business;

import android.content.Context;
import android.media.AudioManager;

import com.didi.sdk.business.api.ContextProviderService;

/**
 * The voice assistant's view of the device's audio.
 */
public final class VoiceBusiness {
    private static final VoiceBusiness INSTANCE = new VoiceBusiness();

    public static VoiceBusiness getInstance() {
        return INSTANCE;
    }

    /**
     * Whether something else is using audio: music playing, or a call or chat in progress.
     */
    public boolean isAudioBusy() {
        AudioManager audio = (AudioManager) ContextProviderService.getInstance().getAppContext()
                .getSystemService(Context.AUDIO_SERVICE);
        return audio != null && (audio.isMusicActive() || audio.getMode() != AudioManager.MODE_NORMAL);
    }
}
