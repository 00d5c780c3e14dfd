/*
 * Supplies new sets of TtsListener instances that tolerate concurrent changes during iteration.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object TtsListenerSetProvider : () -> MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener> {
    /**
     * Size and iteration may miss changes that other threads make at the same time.
     */
    override fun invoke() = Collections.newSetFromMap(
        ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener, Boolean>()
    )
}
