package com.didi.sdk.business.core.carstatus.api

/**
 * The car-status module's entry: the driver's current online state, and who hears it change.
 */
object CarStatusApi {
    /** Hears each update that takes the driver online or offline. */
    @JvmStatic
    @Volatile
    var onlineStateListener: ((OnlineStateBusinessServiceProvider.OnlineState) -> Unit)? = null

    private val onlineStateProvider = object : OnlineStateBusinessServiceProvider {
        @Volatile
        private var state = OnlineStateBusinessServiceProvider.OnlineState(online = false, listening = false)

        override fun getOnlineState() = state

        override fun updateOnlineState(state: OnlineStateBusinessServiceProvider.OnlineState) {
            val changed = this.state.online != state.online
            this.state = state
            if (changed) onlineStateListener?.invoke(state)
        }
    }

    @JvmStatic
    fun getOnlineStateProvider(): OnlineStateBusinessServiceProvider = onlineStateProvider
}
