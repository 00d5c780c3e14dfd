/*
 * Tears down WebViews: destroyWebView pauses page media through injected JavaScript, detaches the
 * view and destroys it, and destroyFusionWebView does the same and then calls release(). Both
 * return false only for a null view.
 */
package com.didi.sdk.foundation.hybrid.fortyoneavgyx

import android.view.ViewGroup
import android.webkit.WebView

import com.didi.onehybrid.container.FusionWebView

class WebViewUtils {
    companion object {
        /**
         * 销毁 FusionWebView，仅针对 FusionWebView 有效
         */
        @JvmStatic
        fun destroyFusionWebView(view: FusionWebView?): Boolean {
            if (view == null) {
                return false
            }
            destroyWebView(view)
            // release() runs after destroy() has already been called on the view.
            view.release()
            return true
        }

        @JvmStatic
        fun destroyWebView(view: WebView?): Boolean {
            if (view == null) {
                return false
            }
            // 暂停页面内所有 audio/video 后再销毁
            val javascript = "javascript:" +
                    "(function(){" +
                    "Array.prototype.slice.call(document.getElementsByTagName('audio'))" +
                    ".concat(Array.prototype.slice.call(document.getElementsByTagName('video'))" +
                    ")" +
                    ".forEach(function(av){"
            val javascript2 = (javascript
                    + "try{av.pause();}catch(e){console.log(e.stack);}")
            val javascript3 = javascript2 +
                    "});" +
                    "})();"

            // Runs the script as a javascript: URL before focus is cleared and the view is
            // destroyed.
            view.loadUrl(javascript3)
            view.clearFocus()
            val parent = view.parent
            // The view is detached only when its parent is a ViewGroup.
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
            view.removeAllViews()
            view.destroy()
            return true
        }
    }
}
