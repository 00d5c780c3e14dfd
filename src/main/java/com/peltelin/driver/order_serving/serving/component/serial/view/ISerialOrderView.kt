/*
 * SerialOrderActivity calls setPresenter and onCreate, then sets getView as its content. The
 * presenter chooses showZhiPaiView for assigned orders and showSpeedOrderView otherwise. The
 * activity calls onDestroy as it ends.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view

import android.view.View
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter

/**
 * The serial-order grab page as its presenter drives it.
 */
interface ISerialOrderView {
    fun onCreate()

    fun onDestroy()

    fun getView(): View

    fun setPresenter(presenter: SerialOrderPresenter)

    fun showSpeedOrderView(broadOrder: BroadOrder)

    fun showZhiPaiView(broadOrder: BroadOrder)

    fun onViewHided()

    fun showPkFailDialog()
}
