package com.didi.sdk.business.api.serving.fortyonerrwxdazg;

/**
 * These constants serve as the keys or tags of serving business.
 */
public interface ServingKeys {

    /**
     * 针对订单本身的常量定义
     */
    interface Order {

        /**
         * Serving business events.
         */
        interface Action {
            /**
             * 订单状态已更改广播，广播中携带更改后的订单详情数据
             * <p/>
             * params: PARAM_DATA, PARAM_ORDER_STATE
             */
            String ACTION_STATUS_CHANGED = "action_order_status_changed";

            /**
             * 订单取消广播，如：乘客主动取消，司机拒单发车或者其他原因取消
             * 广播中携带订单详情数据 以及 旧订单状态
             * <p/>
             * params: PARAM_DATA, PARAM_ORDER_STATE, PARAM_OID
             */
            String ACTION_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";

            /**
             * 由于司机撤单导致的订单广播，广播中携带订单详情数据
             * <p/>
             * params: PARAM_DATA, PARAM_OID
             */
            String ACTION_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";

            /**
             * 正常结束订单广播，带 PARAM_DATA
             */
            String ACTION_FINISH_SUCCESS = "action_order_finish_success";

            /**
             * 结束行程页面关闭的广播
             * <p/>
             * params: PARAM_DATA
             */
            String ACTION_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";

            /**
             * 异常状态广播
             * <p/>
             * 携带 PARAM_DATA
             */
            String ACTION_STATUS_ERROR = "action_order_status_error";

            /**
             * 广播，携带订单数据，告知订单需要支付
             */
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";

        }

        /**
         * Parameter keys.
         */
        interface Param {

            /**
             * Key for the order detail payload. It is carried by the status, cancel, finish,
             * activity-finished and error broadcasts.
             */
            String PARAM_DATA = "params_data";

            /**
             * Key for the order id, sent with both the passenger and driver cancel broadcasts.
             */
            String PARAM_OID = "params_oid";

            /**
             * "o_state" breaks the params_ naming pattern. Receivers match the exact string, so
             * changing any key value here breaks senders and readers that disagree.
             */
            String PARAM_ORDER_STATE = "o_state";

            /**
             * Key for the payment status value.
             */
            String PARAM_PAY_STATUS = "params_pay_status";

            String PARAM_TRAVEL_ID = "params_travel_id";

            /**
             * 封装订单id
             */
            String PARAM_ORDER_BUSINESS_ID = "order_business_id";

            /**
             * Key value uses an order_ prefix rather than params_, so keep it exactly as is.
             */
            String PARAM_PASSENGER_ID = "order_passenger_id";

            String PARAM_IM_PRODUCT_ID = "im_product_id";

            /**
             * 是否预结束订单 （实际订单并未结束）
             */
            String PARAM_IS_ORDER_PRE_FINISHED = "isOrderPreFinished";

        }
    }

}
