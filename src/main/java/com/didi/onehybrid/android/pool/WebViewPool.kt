package com.didi.onehybrid.android.pool

import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.pool.Pool
import java.util.ArrayDeque

/**
 * Web views made ahead of need: acquire takes the oldest, release gives one back for reuse.
 */
object WebViewPool : Pool<IWebView> {
    private const val MAX_SIZE = 2
    private val views = ArrayDeque<IWebView>()

    @Synchronized
    override fun acquire(): IWebView? = views.pollFirst()

    @Synchronized
    override fun release(instance: IWebView): Boolean {
        if (views.size >= MAX_SIZE || views.contains(instance)) {
            return false
        }
        return views.add(instance)
    }

    @Synchronized
    override fun size() = views.size

    /**
     * Drops pooled views until at most [size] are left.
     */
    @Synchronized
    override fun destroy(size: Int) {
        while (views.size > maxOf(size, 0)) {
            views.pollLast()
        }
    }
}
