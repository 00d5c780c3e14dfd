package com.peltelin.driver.order_serving.serving.component.serial.presenter

import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.foundation.tools.ResourceTools
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.ServingOrder
import com.peltelin.driver.order_serving.serving.component.serial.view.ISerialOrderView

/**
 * Drives the serial-order grab page: which order it shows, as a grab or as an assigned (zhipai)
 * order, and what happens once it is the driver's.
 */
class SerialOrderPresenter(private val view: ISerialOrderView) {
    var order: BroadOrder? = null
        private set

    fun showOrder(order: BroadOrder) {
        this.order = order
        if (order.mAssigned) view.showZhiPaiView(order) else view.showSpeedOrderView(order)
    }

    /**
     * An assigned order is the driver's already: confirming it is all that is left.
     */
    fun isGrabbing() = order?.mAssigned == true

    /**
     * The order is the driver's: tells it in words and serves it.
     */
    fun confirmOrder(tts: String?, oid: String?) {
        if (!tts.isNullOrEmpty()) {
            ToastService.getInstance().showToast(tts)
        }
        if (oid != null) {
            ServingOrder(order?.takeIf { it.getOid() == oid } ?: BroadOrder(oid)).serve()
        }
        order = null
    }

    fun getCountDownText(seconds: Int): String = ResourceTools.getString(R.string.hh_main_serial_grab_count_down).format(seconds)

    fun resetOrder() {
        order = null
    }
}
