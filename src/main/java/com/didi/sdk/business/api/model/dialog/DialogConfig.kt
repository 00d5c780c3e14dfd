/*
 * Carries the settings a dialog service needs: the application, an Int style tagged with
 * DialogStyle and an optional Callback. The Builder sets fields by chaining, and the companion
 * build runs a configuration block on a new Builder, then builds it.
 */
package com.didi.sdk.business.api.model.dialog

import android.app.Activity
import android.app.Application

import com.didi.sdk.business.api.DialogServiceProvider

class DialogConfig(
        val app: Application,
        @DialogStyle
        val dialogStyle: Int,
        val callback: Callback?
) {

    interface Callback {
        fun notifyDialogAction(params: Map<String, Any?>)
        fun handleButtonSchemeClick(activity: Activity, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo)
    }

    class Builder {

        /**
         * app() must be called before build(), or reading this lateinit field throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var app: Application

        /**
         * Stays HH unless dialogStyle() is called.
         */
        @DialogStyle
        private var dialogStyle: Int = DialogStyle.HH
        /**
         * Stays null when callback() is never called, so the config's callback may be null.
         */
        private var callback: Callback? = null

        fun app(app: Application): Builder {
            this.app = app
            return this
        }

        fun dialogStyle(@DialogStyle dialogStyle: Int): Builder {
            this.dialogStyle = dialogStyle
            return this
        }

        fun callback(callback: Callback): Builder {
            this.callback = callback
            return this
        }

        fun build(): DialogConfig {
            return DialogConfig(app, dialogStyle, callback)
        }
    }

    companion object {
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
