package com.didi.sdk.business.core.carstatus.api

/**
 * The car-status module's entry: the driver's current online state.
 */
object CarStatusApi {
    private val onlineStateProvider = object : OnlineStateBusinessServiceProvider {
        @Volatile
        private var state = OnlineStateBusinessServiceProvider.OnlineState(online = false, listening = false)

        override fun getOnlineState() = state

        override fun updateOnlineState(state: OnlineStateBusinessServiceProvider.OnlineState) {
            this.state = state
        }
    }

    @JvmStatic
    fun getOnlineStateProvider(): OnlineStateBusinessServiceProvider = onlineStateProvider
}
