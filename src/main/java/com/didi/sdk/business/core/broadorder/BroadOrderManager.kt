package com.didi.sdk.business.core.broadorder

import android.content.Intent
import android.os.SystemClock
import com.didi.sdk.business.api.AppApi
import com.didi.sdk.business.api.appinfo.AppInfoHolder
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.store.BroadOrderStore
import com.didi.sdk.business.core.broadorder.util.BroadCacheApollo

/**
 * The order being offered: it is cached until answered or expired, and the pushes and replies
 * about it go to the listener (the grab page's view model). With no grab page open, an offer opens
 * one, in a new task when no activity of the app is in front.
 */
class BroadOrderManager private constructor() {
    interface ResultListener {
        fun onOffered(order: BroadOrder)

        fun onStriveSucceed(result: BroadOrderStriveResult)

        fun onStriven(result: BroadOrderStriveResult)

        fun onStriveFailed(result: BroadOrderStriveResult)

        fun onCancelled(result: BroadOrderResultCancelled)
    }

    class StriveState {
        @Volatile
        private var inStrive = false

        fun isInStrive() = inStrive

        fun startStrive() {
            inStrive = true
        }

        fun resetStrive() {
            inStrive = false
        }
    }

    class Entry(val order: BroadOrder, private val cachedAt: Long) {
        fun getOrderId() = order.getOid() ?: ""

        fun isExpired() = SystemClock.elapsedRealtime() - cachedAt >= BroadCacheApollo.getCacheExpireTimeMs()
    }

    inner class Cache(private val entry: Entry) {
        fun getEntry() = entry

        /**
         * Ends the cached order with a result, as if it had come from the server.
         */
        fun postResult(result: BroadOrderStriveResult) {
            clear(entry)
            listener?.onCancelled(BroadOrderResultCancelled(result.orderID, result.errmsg))
        }
    }

    private val striveState = StriveState()

    @Volatile
    private var cache: Cache? = null

    @Volatile
    var listener: ResultListener? = null

    fun getStriveState() = striveState

    fun hasCache() = cache != null

    fun getCache(): Cache = cache ?: throw IllegalStateException("No broad order is cached.")

    fun getCurrentOrder(): BroadOrder? = cache?.getEntry()?.order

    fun offer(order: BroadOrder) {
        BroadOrderStore.put(order)
        cache = Cache(Entry(order, SystemClock.elapsedRealtime()))
        val page = listener
        if (page != null) page.onOffered(order) else openPage()
    }

    private fun openPage() {
        val app = AppApi.getInstance().appContext
        val intent = Intent(ACTION_GRAB_PAGE).setPackage(app.packageName)
        val front = AppInfoHolder.getInstance().foregroundActivity
        if (front != null) front.startActivity(intent) else app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Drops a cached order that was not answered in time.
     */
    fun expire(entry: Entry) {
        clear(entry)
    }

    fun finish() {
        cache?.let { clear(it.getEntry()) }
        striveState.resetStrive()
    }

    fun onStriveSucceed(result: BroadOrderStriveResult) = forCurrent(result.orderID) { listener?.onStriveSucceed(result) }

    fun onStriven(result: BroadOrderStriveResult) = forCurrent(result.orderID) { listener?.onStriven(result) }

    fun onStriveFailed(result: BroadOrderStriveResult) = forCurrent(result.orderID) { listener?.onStriveFailed(result) }

    fun onCancelled(result: BroadOrderResultCancelled) = forCurrent(result.orderId) { listener?.onCancelled(result) }

    private fun forCurrent(orderId: String, block: () -> Unit) {
        if (getCurrentOrder()?.getOid() == orderId) {
            block()
        }
    }

    private fun clear(entry: Entry) {
        if (cache?.getEntry() === entry) {
            cache = null
        }
        BroadOrderStore.remove(entry.order.getOid())
    }

    companion object {
        /** Opens the grab page, which shows the order on offer. */
        const val ACTION_GRAB_PAGE = "com.didi.sdk.business.core.broadorder.action.GRAB_PAGE"

        private val manager = BroadOrderManager()

        @JvmStatic
        fun getInstance() = manager
    }
}
