package com.didi.sdk.foundation.pay

import java.util.concurrent.CopyOnWriteArraySet

/**
 * The pay service: who hears that an order's pay status changed.
 */
class PayServiceProviderImpl {
    fun interface PayStatusListener {
        fun onPayStatusChanged(oid: String, paid: Boolean, msg: String)
    }

    companion object {
        @JvmField
        val listeners: MutableSet<PayStatusListener> = CopyOnWriteArraySet()
    }
}
