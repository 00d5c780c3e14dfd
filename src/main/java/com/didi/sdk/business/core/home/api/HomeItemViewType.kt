package com.didi.sdk.business.core.home.api

/**
 * The kinds of card on the home list.
 */
object HomeItemViewType {
    const val HEADER = 0
    const val REWARD_LIST_HEADER = 7
    const val PLATFORM_RULES = 12

    data class ItemData(val type: Int, val data: Any?)
}
