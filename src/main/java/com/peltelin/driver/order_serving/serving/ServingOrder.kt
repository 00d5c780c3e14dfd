/*
 * Holds an order's status and cancel flag, which order broadcasts update and the ServingInfo
 * getters read. serve must be called for the receiver to run: it makes this object
 * ServingManager's serving info and then subscribes to four order actions. ServingManager hears
 * changed or finish only while it still holds this very instance. A finish or cancel broadcast
 * unregisters the receiver.
 */
package com.peltelin.driver.order_serving.serving

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.api.UserInfo
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.api.serving.fortyonerrwxdazg.OrderStatus
import com.didi.sdk.business.api.serving.fortyonerrwxdazg.ServingInfo
import com.didi.sdk.business.api.serving.fortyonerrwxdazg.ServingKeys.Order
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.peltelin.driver.order_serving.serving.model.NOrderInfo

/**
 * A grabbed order that the driver now serves, as the app knows it: the grabbed BroadOrder, and
 * what the order broadcasts tell of it (its status, a cancel, its end). [serve] hands it to
 * ServingManager; the cancel and end broadcasts finish serving it. What the app does not hold of an
 * order (pois, price, passengers, payment) answers as unknown.
 */
class ServingOrder(private val order: BroadOrder) : BroadcastReceiver(), ServingInfo {
    /**
     * The status starts at CODE_B, so isWaitingForDriver is true before any broadcast. The field
     * is volatile so that a write from the receiver is visible to readers on other threads.
     */
    @Volatile
    private var status = OrderStatus.CODE_B

    @Volatile
    private var canceled = false

    fun serve() {
        // The order is handed to ServingManager before the receiver is registered, so any
        // broadcast this receiver gets finds served true unless another order has replaced it.
        ServingManager.getInstance().serve(this)
        BroadcastUtils.register(this, Order.Action.ACTION_STATUS_CHANGED, Order.Action.ACTION_CANCEL_BY_PASSENGER,
            Order.Action.ACTION_CANCELED_BY_DRIVER, Order.Action.ACTION_FINISH_SUCCESS)
    }

    override fun onReceive(context: Context?, intent: Intent) {
        // The id comes from the NOrderInfo extra when one is present, else from the plain oid
        // extra. A broadcast for another order, or one with neither extra, gives an id that
        // differs from orderId and is ignored.
        val oid = (intent.getSerializableExtra(Order.Param.PARAM_DATA) as? NOrderInfo)?.mOrderId
            ?: intent.getStringExtra(Order.Param.PARAM_OID)
        if (oid != orderId) return
        val manager = ServingManager.getInstance()
        // This is an identity check. An older ServingOrder for the same oid still updates its own
        // fields but does not call changed or finish on a manager that now serves another
        // instance.
        val served = manager.state.servingInfo === this
        when (intent.action) {
            Order.Action.ACTION_STATUS_CHANGED -> {
                // A missing state extra keeps the current status. The receiver stays registered
                // because the order is still live.
                status = intent.getIntExtra(Order.Param.PARAM_ORDER_STATE, status)
                if (served) manager.changed()
                return
            }
            // A finish sets CODE_F, which makes isRated true. Either cancel action only sets
            // canceled and leaves the status as it was.
            Order.Action.ACTION_FINISH_SUCCESS -> status = OrderStatus.CODE_F
            else -> canceled = true
        }
        // The receiver is unregistered whether or not this order is still the served one, so no
        // later broadcast reaches it.
        BroadcastUtils.unregister(this)
        if (served) manager.finish()
    }

    /**
     * A BroadOrder without an oid gives an empty id, and getOrderNo reuses this same value.
     */
    override fun getOrderId(): String = order.getOid() ?: ""

    override fun getOrderNo(): String = orderId

    override fun getPayType() = ServingInfo.TYPE_NORMAL

    override fun getProductId() = 0

    override fun getServiceLevel() = 0

    override fun getOriginPoi(): MapServiceProvider.Poi? = null

    override fun getDestinationPoi(): MapServiceProvider.Poi? = null

    override fun getRoutePois(): List<MapServiceProvider.Poi> = emptyList()

    override fun isDispatching() = status == OrderStatus.CODE_A

    override fun isWaitingForDriver() = status == OrderStatus.CODE_B

    override fun isDriverArrived() = status == OrderStatus.CODE_D

    override fun isPickupConfirmed() = status == OrderStatus.CODE_G

    /**
     * isPickupConfirmed and isInService both map to CODE_G, so AudioRecordInitHelper reports
     * ACTIVE on that one code only.
     */
    override fun isInService() = status == OrderStatus.CODE_G

    /**
     * This is true for any cancel or any ENDED status. For example, CODE_K makes both
     * isWaitingPayment and isRated true.
     */
    override fun isRated() = isCanceled || status in ENDED

    override fun isWaitingPayment() = status == OrderStatus.CODE_K

    /**
     * CODE_H counts as cancelled even when no cancel broadcast has arrived.
     */
    override fun isCanceled() = canceled || status == OrderStatus.CODE_H

    override fun isPrepaid() = false

    override fun getDriverName(): String? = UserInfo.getInstance().driverName

    override fun isCarpool() = false

    /**
     * The order counts as reassignable exactly while it is not cancelled, CODE_H included.
     */
    override fun isReassignable() = !isCanceled

    override fun getCountdown(): ServingInfo.Countdown? = null

    override fun isRoundTrip() = false

    override fun isPriceChanged() = false

    override fun getPassengerCount() = 0

    override fun isNightOrder() = false

    override fun isTipped() = false

    override fun isVisible() = true

    override fun isFavorite() = false

    private companion object {
        /** The statuses after the trip: ended, cancelled by the system, to pay, to be rated. */
        val ENDED = setOf(OrderStatus.CODE_F, OrderStatus.CODE_H, OrderStatus.CODE_K, OrderStatus.CODE_I, OrderStatus.CODE_J)
    }
}
