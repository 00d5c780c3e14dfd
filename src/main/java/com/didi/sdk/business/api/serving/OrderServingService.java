/*
 * Looks up the order being served by asking ServingManager on each call; it keeps no list of its
 * own.
 */
package com.didi.sdk.business.api.serving;

import com.didi.sdk.business.api.OrderServiceProvider;
import com.didi.sdk.business.api.serving.fortyonerrwxdazg.ServingInfo;

/**
 * The orders that the driver is serving now, as ServingManager holds them.
 */
public final class OrderServingService {
    private static final OrderServingService INSTANCE = new OrderServingService();

    private final ServingOrders servingOrders = new ServingOrders();

    public static OrderServingService getInstance() {
        return INSTANCE;
    }

    public ServingOrders getServingOrders() {
        return servingOrders;
    }

    public static final class ServingOrders {
        /**
         * Returns the served order only when its id equals orderId, so nothing served or a
         * different id gives null; serving order A and asking for B returns null.
         */
        public OrderServiceProvider.OrderInfo findOrder(String orderId) {
            ServingInfo info = ServingManager.getInstance().getState().getServingInfo();
            return info != null && info.getOrderId().equals(orderId) ? info : null;
        }
    }
}
