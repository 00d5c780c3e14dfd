/*
 * Creates sets of microphone permission check callbacks whose iteration stays weakly consistent
 * while other threads register or remove callbacks.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object MicPermissionCallbackSetProvider : () -> MutableSet<MicPermissionCheckCallback> {
    override fun invoke() = Collections.newSetFromMap(
        ConcurrentHashMap<MicPermissionCheckCallback, Boolean>()
    )
}
