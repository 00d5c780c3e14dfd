/*
 * Returns a new concurrent set of audio record state listeners on each invocation.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object StateListenerSetProvider : () -> MutableSet<AudioRecordStateListener> {
    /**
     * Membership is held in the map's keys; the Boolean values only mark presence.
     */
    override fun invoke() = Collections.newSetFromMap(
        ConcurrentHashMap<AudioRecordStateListener, Boolean>()
    )
}
