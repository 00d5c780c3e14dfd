/*
 * Keeps a serving page's root view and its current order between onCreate and onDestroy.
 * Subclasses react to the order by overriding handleOrderInfo, but getOrderInfo only returns what
 * this base method stored, so an override that skips super leaves it null.
 */
package com.peltelin.driver.order_serving.serving.viewcontroller;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.peltelin.driver.order_serving.serving.OrderInfoFetchCallBack;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

/**
 * A serving page's controller: on create it takes the order the page shows and handles it; on
 * destroy it lets go of the page.
 */
public class BaseViewController implements ViewLifecycleListener {
    protected final Context context;
    protected final FragmentManager parentFragmentManager;
    protected View rootView;
    private NOrderInfo orderInfo;

    public BaseViewController(Context context, FragmentManager parentFragmentManager) {
        this.context = context;
        this.parentFragmentManager = parentFragmentManager;
    }

    @Override
    public void onCreate(View rootView, OrderInfoFetchCallBack orderInfoFetchCallBack) {
        this.rootView = rootView;
        // The callback is optional: with no callback or a null order, handleOrderInfo is not
        // called and orderInfo stays null.
        NOrderInfo info = orderInfoFetchCallBack == null ? null : orderInfoFetchCallBack.fetchOrderInfo();
        if (info != null) {
            // A fresh empty Bundle is passed, so a handler gets no extras when called from
            // onCreate.
            handleOrderInfo(info, new Bundle());
        }
    }

    protected void handleOrderInfo(NOrderInfo orderInfo, Bundle bundle) {
        this.orderInfo = orderInfo;
    }

    public NOrderInfo getOrderInfo() {
        return orderInfo;
    }

    @Override
    public void onDestroy() {
        // After this, the controller holds neither the view nor the order, and getOrderInfo
        // returns null.
        rootView = null;
        orderInfo = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // False means the key is not consumed and goes on to default handling; a subclass returns
        // true to consume it.
        return false;
    }
}
