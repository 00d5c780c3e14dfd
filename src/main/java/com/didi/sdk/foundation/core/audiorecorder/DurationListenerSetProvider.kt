/*
 * Supplies, as a function object, mutable sets for registering audio record duration listeners,
 * each backed by a concurrent map.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object DurationListenerSetProvider : () -> MutableSet<AudioRecordDurationListener> {
    /**
     * Each call builds a new set that no other caller shares.
     */
    override fun invoke() = Collections.newSetFromMap(
        ConcurrentHashMap<AudioRecordDurationListener, Boolean>()
    )
}
