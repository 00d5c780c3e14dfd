/*
 * Carries the Application for broad-order business code, and can be created directly or through
 * the build DSL.
 */
package com.didi.sdk.business.core.broadorder.api

import android.app.Application

class BroadOrderBusinessConfig(val app: Application) {

    companion object {
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        private lateinit var app: Application

        fun app(app: Application) = apply { this.app = app }

        /**
         * Calling build before app(...) throws, because the lateinit app field is still unset.
         */
        fun build(): BroadOrderBusinessConfig {
            return BroadOrderBusinessConfig(app)
        }
    }
}
