package com.didi.sdk.business.api;

public interface OrderServiceProvider {
    interface OrderInfo {
        int getPayType();

        int getProductId();
    }
}
