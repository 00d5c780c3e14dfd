package com.peltelin.driver.order_serving.serving.viewcontroller;

import android.view.KeyEvent;
import android.view.View;

import com.peltelin.driver.order_serving.serving.OrderInfoFetchCallBack;

/**
 * 视图生命周期事件通知
 */
public interface ViewLifecycleListener {

    /**
     * 视图创建时调用
     *
     * @param rootView               根视图
     * @param orderInfoFetchCallBack 订单信息回调
     */
    void onCreate(View rootView, OrderInfoFetchCallBack orderInfoFetchCallBack);

    /**
     * 视图销毁时调用
     */
    void onDestroy();

    /**
     * 监听按键
     */
    boolean onKeyDown(int keyCode, KeyEvent event);
}
