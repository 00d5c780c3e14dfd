/*
 * Keeps offered orders in a concurrent map keyed by order id, so callers on different threads can
 * share it. put, get and remove all do nothing with a null id, and putting an id that is already
 * stored replaces the older order.
 */
package com.didi.sdk.business.core.broadorder.store

import com.didi.sdk.business.core.broadorder.model.BroadOrder
import java.util.concurrent.ConcurrentHashMap

/**
 * The broad orders the driver has been offered, by order id.
 */
object BroadOrderStore {
    private val orders = ConcurrentHashMap<String, BroadOrder>()

    @JvmStatic
    fun put(order: BroadOrder) {
        order.getOid()?.let { orders[it] = order }
    }

    @JvmStatic
    fun get(orderId: String?): BroadOrder? = orderId?.let { orders[it] }

    @JvmStatic
    fun remove(orderId: String?) {
        orderId?.let { orders.remove(it) }
    }
}
