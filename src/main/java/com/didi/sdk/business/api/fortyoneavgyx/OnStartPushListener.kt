/*
 * Callback run when push starts, given a flag that tells whether it runs offline.
 */
package com.didi.sdk.business.api.fortyoneavgyx

import com.didichuxing.foundation.fortyoneavgyx.fortyonerrwxdazg.PushListenerContract

@PushListenerContract
interface OnStartPushListener {

    fun onStartPush(isOffline: Boolean)
}
