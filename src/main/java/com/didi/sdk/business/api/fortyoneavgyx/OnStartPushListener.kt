package com.didi.sdk.business.api.fortyoneavgyx

import com.didichuxing.foundation.fortyoneavgyx.fortyonerrwxdazg.fortyoneavgyx_2

@fortyoneavgyx_2
interface OnStartPushListener {

    /**
     * Called when push starts; isOffline is passed through unchanged to implementers.
     */
    fun onStartPush(isOffline: Boolean)
}
