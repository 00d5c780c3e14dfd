package com.peltelin.driver.order_serving.serving;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

/**
 * Hands a page controller the order it shows.
 */
public interface OrderInfoFetchCallBack {
    NOrderInfo fetchOrderInfo();
}
