/*
 * Holds the application and an Int style for toasts, built through the constructor or through a
 * Builder block passed to the companion build.
 */
package com.didi.sdk.business.api.model.toast

import android.app.Application

/**
 * Toast配置
 */
class ToastConfig(
        val app: Application,
        @ToastStyle
        val toastStyle: Int) {

    class Builder {

        /**
         * Must be set through app() before build(), otherwise build() throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var app: Application

        /**
         * Defaults to HH when toastStyle() is not called.
         */
        @ToastStyle
        private var toastStyle: Int = ToastStyle.HH

        fun app(app: Application): Builder {
            this.app = app
            return this
        }

        fun toastStyle(@ToastStyle toastStyle: Int): Builder {
            this.toastStyle = toastStyle
            return this
        }

        fun build(): ToastConfig {
            return ToastConfig(app, toastStyle)
        }
    }

    companion object {
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
