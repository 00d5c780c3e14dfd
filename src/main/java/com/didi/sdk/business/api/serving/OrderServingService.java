package com.didi.sdk.business.api.serving;

import com.didi.sdk.business.api.OrderServiceProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The orders that the driver is serving now.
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
        private final Map<String, OrderServiceProvider.OrderInfo> orders = new ConcurrentHashMap<>();

        public void add(OrderServiceProvider.OrderInfo order) {
            orders.put(order.getOrderId(), order);
        }

        public OrderServiceProvider.OrderInfo findOrder(String orderId) {
            return orderId == null ? null : orders.get(orderId);
        }
    }
}
