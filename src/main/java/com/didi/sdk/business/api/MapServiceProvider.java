package com.didi.sdk.business.api;

public interface MapServiceProvider {
    interface Poi {
    }
}
