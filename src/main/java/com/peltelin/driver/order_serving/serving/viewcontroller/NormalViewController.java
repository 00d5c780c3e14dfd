/*
 * Controls the view for normal orders; it keeps all of the base controller's behaviour and only
 * logs when the view is created and destroyed.
 */
package com.peltelin.driver.order_serving.serving.viewcontroller;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.didi.sdk.business.api.LogService;
import com.peltelin.driver.order_serving.serving.OrderInfoFetchCallBack;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

/**
 * 普通订单的视图
 */
public class NormalViewController extends BaseViewController {

    public NormalViewController(Context context, FragmentManager parentFragmentManager) {
        super(context, parentFragmentManager);
    }

    @Override
    public void onCreate(View rootView, OrderInfoFetchCallBack orderInfoFetchCallBack) {
        super.onCreate(rootView, orderInfoFetchCallBack);
        // Logged after the base onCreate returns, so the message follows the base setup.
        LogService.getInstance().info("NormalViewController onCreate");
    }

    @Override
    protected void handleOrderInfo(NOrderInfo orderInfo, Bundle bundle) {
        // Hands the order info and bundle to the base handling unchanged, adding nothing for
        // normal orders.
        super.handleOrderInfo(orderInfo, bundle);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Logged only after the base teardown has run.
        LogService.getInstance().info("NormalViewController onDestroy");
    }
}
