/*
 * Creates empty sets of travel serving state change listeners, backed by concurrent maps so
 * threads can register, remove and notify listeners at the same time.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object TravelServingStateListenerSetProvider : () -> MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener> {
    /**
     * A listener added twice is held once.
     */
    override fun invoke() = Collections.newSetFromMap(
        ConcurrentHashMap<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener, Boolean>()
    )
}
