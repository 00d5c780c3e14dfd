/*
 * Declares OrderInfo, an order seen only through its product id.
 */
package com.didi.sdk.business.api;

public interface IMServiceProvider {
    interface OrderInfo {
        int getProductId();
    }
}
