/*
 * Holds immutable push settings: the application, the push host, a kick-off error flag and an
 * optional callback that supplies notification titles and extra upload parameters. A mutable
 * Builder collects the values, and the build helper applies a configuration block before calling
 * Builder.build.
 */
package com.didi.sdk.business.api.fortyoneavgyx

import android.app.Application

class PushConfig(
    val app: Application,
    val pushHost: String,
    val needHandleKickOffError: Boolean,
    val callback: Callback?,
) {

    companion object {
        /**
         * Example: build { app(a); pushHost("h") } yields needHandleKickOffError false and
         * callback null.
         */
        inline fun build(block: Builder.() -> Unit): PushConfig {
            val builder = Builder()
            block.invoke(builder)
            return builder.build()
        }
    }

    class Builder {
        /**
         * Must be set before build; otherwise reading this lateinit property throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var app: Application
        private var pushHost: String = ""
        private var needHandleKickOffError: Boolean = false
        private var callback: Callback? = null

        fun app(app: Application)
                : Builder {
            this.app = app
            return this
        }

        fun pushHost(pushHost: String)
                : Builder {
            this.pushHost = pushHost
            return this
        }

        fun needHandleKickOffError(needHandleKickOffError: Boolean)
                : Builder {
            this.needHandleKickOffError = needHandleKickOffError
            return this
        }

        fun callback(callback: Callback)
                : Builder {
            this.callback = callback
            return this
        }

        /**
         * Each call creates a new PushConfig from the builder's current values.
         */
        fun build()
                : PushConfig {
            return PushConfig(app, pushHost, needHandleKickOffError, callback)
        }
    }

    interface Callback {
        fun getNotificationConfigProvider(): NotificationConfigProvider?

        fun getExtraPushUploadParams(): Map<String, Any?>?
    }

    /**
     * Supplies titles for three connection states: disconnected, connecting and connected.
     */
    interface NotificationConfigProvider {
        fun getPushDisconnectedTitle(): String
        fun getPushConnectingTitle(): String
        fun getPushConnectedTitle(): String
    }
}
