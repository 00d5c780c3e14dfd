package com.didi.sdk.business.api.serving.fortyonerrwxdazg;

/**
 * 包括直接出现乘客界面和等待司机两种模式，比如 专车是ServingMode.MODE_B，而快车是ServingMode.MODE_A。
 */
public interface ServingMode {
    /**
     * 馬上出現乘客波
     */
    int MODE_A = 1;

    /**
     * 等待司機接单
     */
    int MODE_B = 2;

    /**
     * 模式无效
     */
    int MODE_NONE = 0;
}
