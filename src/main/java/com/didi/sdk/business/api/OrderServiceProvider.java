/*
 * Declares OrderInfo, a read-only view of an order's id, pay type and product id.
 */
package com.didi.sdk.business.api;

public interface OrderServiceProvider {
    interface OrderInfo {
        String getOrderId();

        int getPayType();

        int getProductId();
    }
}
