package com.didi.sdk.business.api.serving.fortyonerrwxdazg;

/**
 * 订单状态定义
 */
public interface ServingState {

    /**
     * 无订单（空闲）<br>
     * <br>
     * Code: 0
     */
    int STATUS_NONE = 0;

    /**
     * 未激活状态<br>
     * <br>
     * 通常表示：
     * <li>订单已创建，但尚未开始服务</li>
     * <br>
     * Code: 1
     *
     * @see #STATUS_NONE
     * @see #STATUS_ACTIVE
     */
    int STATUS_INACTIVE = 1;

    /**
     * 激活状态<br>
     * <br>
     * 通常表示：
     * <li>乘客已上车，车辆在服务中</li><br>
     * Code: 2
     */
    int STATUS_ACTIVE = 2;

}
