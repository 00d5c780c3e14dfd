/*
 * Hands out web views, reusing one from WebViewPool when it yields one and otherwise building a
 * FusionBaseWebView. A reused view's MutableContextWrapper is pointed at the caller's context
 * before it is returned.
 */
package com.didi.onehybrid.android.factory

import android.content.Context
import android.content.MutableContextWrapper
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.android.pool.WebViewPool
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.factory.IWebViewFactory
import com.didi.onehybrid.util.log.FusionLogger

open class FusionWebViewFactory : IWebViewFactory {

    private val tag = "FusionWebViewFactory"

    override fun createWebView(context: Context): IWebView {
        val webView = WebViewPool.acquire()
        (webView?.getView()?.context as? MutableContextWrapper)?.baseContext = context
        FusionLogger.log(tag, "web pool is hit ${webView != null}");
        // A new view also gets a MutableContextWrapper, so its base context can be swapped the
        // same way.
        return webView ?: FusionBaseWebView(MutableContextWrapper(context))
    }
}
