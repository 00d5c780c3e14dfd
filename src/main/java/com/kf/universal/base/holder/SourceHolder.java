/*
 * Holds one static ParamsSource: set replaces it, and get returns the latest one or null if it was
 * never set.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.params.callback.ParamsSource;

/**
 * 请求参数接口的管理
 *
 */
public class SourceHolder {

    private static ParamsSource source;

    public static ParamsSource get() {
        return source;
    }

    public static void set(ParamsSource source) {
        SourceHolder.source = source;
    }
}
