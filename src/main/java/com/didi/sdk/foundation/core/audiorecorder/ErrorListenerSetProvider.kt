/*
 * Produces sets of error listeners that several threads can add to, remove from and iterate over
 * at once.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object ErrorListenerSetProvider : () -> MutableSet<AudioRecordErrorListener> {
    /**
     * Adding null throws NullPointerException, because the backing map forbids null keys.
     */
    override fun invoke() = Collections.newSetFromMap(
        ConcurrentHashMap<AudioRecordErrorListener, Boolean>()
    )
}
