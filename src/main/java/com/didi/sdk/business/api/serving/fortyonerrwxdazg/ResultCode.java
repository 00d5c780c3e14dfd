/*
 * Integer result codes for order queries. RESULT_A reuses 2011, the same value as
 * OrderStatus.CODE_J, and RESULT_F (-2) is the only negative code.
 */
package com.didi.sdk.business.api.serving.fortyonerrwxdazg;

public interface ResultCode {
    /**
     * 错误码：成功，且订单存在
     */
    int RESULT_A = 2011;

    /**
     * 错误码：成功，但订单不存在
     */
    int RESULT_B = 1;

    /**
     * 错误码：服务内发生错误
     */
    int RESULT_C = 2;

    /**
     * 错误码：失败
     *
     * @see #RESULT_A
     */
    int RESULT_D = 1025;

    /**
     * 错误码：网络错误
     */
    int RESULT_E = 4;

    /**
     * 错误码：取消
     */
    int RESULT_F = -2;
}
