package com.kf.universal.base.track;

import com.kf.universal.open.param.UniversalPayParams;

/**
 * The pay params of the payment under way, read when pay events are tracked.
 */
public final class PayParamsHolder {
    public static final PayParamsHolder INSTANCE = new PayParamsHolder();

    private volatile UniversalPayParams params;

    private PayParamsHolder() {
    }

    public UniversalPayParams getParams() {
        return params;
    }

    public void setParams(UniversalPayParams params) {
        this.params = params;
    }
}
