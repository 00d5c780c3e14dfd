/*
 * Produces fresh concurrent sets of upload listeners through the function type () -> MutableSet.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object UploadListenerSetProvider : () -> MutableSet<AudioRecordUploadListener> {
    /**
     * Nothing is cached, so each caller owns the set it gets back.
     */
    override fun invoke() = Collections.newSetFromMap(
        ConcurrentHashMap<AudioRecordUploadListener, Boolean>()
    )
}
