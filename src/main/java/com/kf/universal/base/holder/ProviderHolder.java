/*
 * Holds one static ParamsProvider: set replaces it, and get returns the latest one or null before
 * any set.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.params.callback.ParamsProvider;

/**
 * 请求参数提供接口的管理
 *
 */
public class ProviderHolder {

    private static ParamsProvider provider;

    public static ParamsProvider get() {
        return provider;
    }

    public static void set(ParamsProvider provider) {
        ProviderHolder.provider = provider;
    }
}
