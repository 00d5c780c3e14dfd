/*
 * Declares a read view of an in-service order that satisfies both the IM and the order service
 * providers' OrderInfo contracts, so one object can be passed to either. It exposes the order
 * number, service level, route points, boolean trip-stage flags, driver and trip details, and a
 * nested countdown. The TYPE_ constants give three order kinds (0 to 2), while the getPayType
 * comment lists only 0 and 1.
 */
package com.didi.sdk.business.api.serving.fortyonerrwxdazg;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderServiceProvider;

import java.util.List;

/**
 * 定义了服务中订单的高层接口
 */
public interface ServingInfo extends IMServiceProvider.OrderInfo, OrderServiceProvider.OrderInfo {

    /**
     * 普通单
     */
    int TYPE_NORMAL = 0;

    /**
     * 急速单
     */
    int TYPE_EXPRESS = 1;

    /**
     * 专车
     */
    int TYPE_SPECIAL = 2;

    /**
     * 获取订单号
     */
    String getOrderNo();

    /**
     * 服务级别
     * 0:专快
     * 30:专车
     */
    int getServiceLevel();

    /**
     * Pickup point of the trip, as a map-service Poi.
     */
    MapServiceProvider.Poi getOriginPoi();

    /**
     * Drop-off point of the trip, as a map-service Poi.
     */
    MapServiceProvider.Poi getDestinationPoi();

    /**
     * Points along the route, as a list of map-service Pois.
     */
    List<MapServiceProvider.Poi> getRoutePois();

    /**
     * 是否等待接单
     */
    boolean isDispatching();

    /**
     * 是否等待司机
     */
    boolean isWaitingForDriver();

    /**
     * 是否司机已到达
     */
    boolean isDriverArrived();

    /**
     * 是否用户上车
     */
    boolean isPickupConfirmed();

    /**
     * 是否开始服务
     */
    boolean isInService();

    /**
     * 是否服务已结束。包括：正常结束、乘客或者司机取消
     */
    boolean isRated();

    /**
     * 是否预支付完成，等待支付
     */
    boolean isWaitingPayment();

    /**
     * 是否取消
     */
    boolean isCanceled();

    /**
     * 是否订单已支付
     */
    boolean isPrepaid();

    /**
     * 司机姓名
     */
    String getDriverName();

    /**
     * 是否拼车
     */
    boolean isCarpool();

    /**
     * 是否支持取消订单，即：司机没有点击取消订单
     */
    boolean isReassignable();

    /**
     * 获取倒计时
     */
    Countdown getCountdown();

    /**
     * 是否为往返订单
     */
    boolean isRoundTrip();

    /**
     * 是否价格产生变动，订单待支付时可能会有此情况
     */
    boolean isPriceChanged();

    /**
     * 乘客数
     */
    int getPassengerCount();

    /**
     * 是否夜间单
     */
    boolean isNightOrder();

    /**
     * 是否已打赏，即打车后给司机小费
     */
    boolean isTipped();

    /**
     * 是否可见;
     * 用于黑车单，不可见就不弹出乘客界面，不可见的终态订单跳过结束模块
     */
    boolean isVisible();

    /**
     * 是否星标
     * */
    boolean isFavorite();

    /**
     * 订单类型
     * 0:普通单
     * 1:急速单
     * */
    @Override
    int getPayType();

    @Override
    int getProductId();

    /**
     * Time limit attached to an order. A caller can check expiry first and then read the remaining
     * milliseconds.
     */
    interface Countdown {
        /**
         * 有效时间是否已经过期
         */
        boolean isExpired();

        /**
         * 剩余时间，单位为毫秒
         */
        long getRemainingTime();

    }
}
