/*
 * A WebView that serves as the container's IWebView by returning itself as its view.
 */
package com.didi.onehybrid.android.core

import android.content.Context
import android.view.View
import android.webkit.WebView
import com.didi.onehybrid.api.core.IWebView

/**
 * The hybrid container's plain web view.
 */
open class FusionBaseWebView(context: Context) : WebView(context), IWebView {
    override fun getView(): View = this
}
