package com.didi.sdk.business.api.serving.fortyonerrwxdazg;

/**
 * The codes are not contiguous (3, 6, 9 and 10 are unused), and the letter suffixes don't follow
 * numeric order. Compare against the constants, never ranges.
 */
public interface OrderStatus {

    /**
     * 服务中等待司机接单<br>
     * <p/>
     * Code: 1
     */
    int CODE_A = 1;

    /**
     * 服务中等待司机到达<br>
     * <br>
     * Code: 2
     */
    int CODE_B = 2;

    /**
     * 司机到达等待乘客上车<br>
     * <br>
     * Code: 4
     */
    int CODE_D = 4;

    /**
     * 服务中<br>
     * <br>
     * Code: 5
     */
    int CODE_G = 5;

    /**
     * 服务结束<br>
     * <br>
     * Code: 7
     */
    int CODE_F = 7;

    /**
     * 系统取消<br>
     * <br>
     * Code: 8
     */
    int CODE_H = 8;

    /**
     * 待乘客支付<br>
     * <br>
     * Code: 11
     */
    int CODE_K = 11;

    /**
     * 等待乘客点评<br>
     * <br>
     * Code: 12
     */
    int CODE_I = 12;

    /**
     * 待评价<br>
     * <br>
     * Code: 2011
     */
    int CODE_J = 2011;

}
