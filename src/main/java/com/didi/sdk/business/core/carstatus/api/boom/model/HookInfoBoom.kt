package com.didi.sdk.business.core.carstatus.api.boom.model

import java.io.Serializable

/**
 * Why going online was intercepted during an order boom, and what the dialog offers.
 */
class HookInfoBoom(
    val popType: Int = 0,
    val title: String? = null,
    val countDown: Int? = null,
    val privilegeList: List<PrivilegeInfo>? = null,
    val leftButtonText: String? = null,
    val rightButtonText: String? = null,
    val confirmButtonText: String? = null,
    /**
     * What the server gave to send back when the driver confirms collecting orders.
     */
    val orderCollectInfo: String? = null,
) : Serializable {
    class PrivilegeInfo(val title: String?, val content: String?, val tags: List<TagInfo>?) : Serializable
}

class TagInfo(val text: String?) : Serializable
