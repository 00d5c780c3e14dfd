package com.didi.onehybrid.api.core

import android.view.View

/**
 * A web view of the hybrid container.
 */
interface IWebView {
    fun getView(): View
}
