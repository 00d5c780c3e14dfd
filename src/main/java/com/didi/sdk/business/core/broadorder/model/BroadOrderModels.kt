package com.didi.sdk.business.core.broadorder.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * An order offered to drivers nearby: where it goes, how long the driver has to take it, and
 * whether it is already assigned to this driver (a zhipai order) rather than open to grab.
 */
class BroadOrder(
    private val oid: String?,
    private val orderKey: String? = oid,
    @JvmField val mFromAddress: String? = null,
    @JvmField val mToAddress: String? = null,
    @JvmField val mTWait: Int = 0,
    @JvmField val mTWaitDesc: String? = null,
    @JvmField val mConfirmPlayTxt: String? = null,
    @JvmField val mAssigned: Boolean = false,
) {
    fun getOid() = oid

    fun getOrderKey() = orderKey
}

/**
 * What the grab page saw of how the driver tapped, for the server's anti-cheat rules.
 */
class BroadOrderCheatModel(val byAccessibility: Boolean)

/**
 * The server's answer to a grab: the order now served, and what to say about it.
 */
class BroadOrderStriveResult(val orderID: String) : BaseNetResponse() {
    var tts: String? = null
}

/**
 * The server's answer to a refusal.
 */
class BroadOrderRefuseResponse : BaseNetResponse()

/**
 * An order the passenger or the server cancelled while it was offered.
 */
class BroadOrderResultCancelled(val orderId: String, val message: String?) {
    companion object {
        @JvmStatic
        fun convertStriveResult(cancelled: BroadOrderResultCancelled) =
            BroadOrderStriveResult(cancelled.orderId).apply { errmsg = cancelled.message }
    }
}
