package com.didi.sdk.business.core.carstatus.api

/**
 * The driver's online state: offline, or online and listening for orders or not.
 */
interface OnlineStateBusinessServiceProvider {
    fun getOnlineState(): OnlineState

    fun updateOnlineState(state: OnlineState)

    data class OnlineState(val online: Boolean, val listening: Boolean) {
        companion object {
            @JvmStatic
            fun toListening(state: OnlineState) = state.copy(online = true, listening = true)
        }
    }
}
