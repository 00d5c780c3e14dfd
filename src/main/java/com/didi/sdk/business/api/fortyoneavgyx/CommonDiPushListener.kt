/*
 * Listener contract for push messages of one integer type, received as a possibly null raw string.
 */
package com.didi.sdk.business.api.fortyoneavgyx

import com.didichuxing.foundation.fortyoneavgyx.fortyonerrwxdazg.PushListenerContract

@PushListenerContract
interface CommonDiPushListener {
    /**
     * onReceived is declared to throw any Throwable.
     */
    fun getTargetMsgType(): Int

    @Throws(Throwable::class)
    fun onReceived(msg: String?)
}
