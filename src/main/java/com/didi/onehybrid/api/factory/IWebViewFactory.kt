/*
 * Declares how an IWebView is produced for a given Context.
 */
package com.didi.onehybrid.api.factory

import android.content.Context
import com.didi.onehybrid.api.core.IWebView

interface IWebViewFactory {

    fun createWebView(context: Context): IWebView

}
