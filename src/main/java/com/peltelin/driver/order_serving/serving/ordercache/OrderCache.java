package com.peltelin.driver.order_serving.serving.ordercache;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The order being served, and the serial orders grabbed while serving it.
 */
public final class OrderCache {
    private static final OrderCache INSTANCE = new OrderCache();

    private volatile NOrderInfo orderInfo;
    private final Map<String, String> serialOrders = new ConcurrentHashMap<>();

    public static OrderCache getInstance() {
        return INSTANCE;
    }

    public NOrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(NOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Notes that the order served (if any) is followed by the grabbed one.
     */
    public void markStriveSuccess(String servingOrderId, String grabbedOid) {
        serialOrders.put(servingOrderId == null ? "" : servingOrderId, grabbedOid);
    }

    public String getSerialOrder(String servingOrderId) {
        return serialOrders.get(servingOrderId == null ? "" : servingOrderId);
    }
}
