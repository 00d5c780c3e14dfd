package com.peltelin.driver.order_serving.serving.component.serial

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.view.BroadOrderViewModel
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter
import com.peltelin.driver.order_serving.serving.component.serial.view.SerialOrderView

/**
 * The grab page: SerialOrderView and its presenter showing the order on offer. BroadOrderManager
 * opens it; the orders offered while it is open show on it in turn.
 */
class SerialOrderActivity : FragmentActivity() {
    private lateinit var page: SerialOrderView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        page = SerialOrderView(this, null)
        val presenter = SerialOrderPresenter(page)
        page.setPresenter(presenter)
        page.onCreate()
        setContentView(page.getView())
        ViewModelProvider(this).get(BroadOrderViewModel::class.java).offeredLiveData().observe(this, Observer { presenter.showOrder(it) })
        BroadOrderManager.getInstance().getCurrentOrder()?.let { presenter.showOrder(it) }
    }

    override fun onDestroy() {
        page.onDestroy()
        super.onDestroy()
    }
}
