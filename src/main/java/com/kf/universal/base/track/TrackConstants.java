/*
 * String keys for analytics. ParamKeys name the fields attached to an event, and EventKeys name
 * the events passed to EventTracker.track. EventTracker fills five ParamKeys itself: business id,
 * order id, order status, car level and source. Callers put any other keys in their own maps.
 */
package com.kf.universal.base.track;

public class TrackConstants {
    /**
     * OmegaSDK receives the string values, not the constant names, so editing a value changes the
     * key that is recorded.
     */
    public static class ParamKeys {
        public static final String businessId = "business_id";
        public static final String orderId = "order_id";
        public static final String orderStatus = "order_status";
        /**
         * This value has no underscore, unlike the other multi-word values here such as
         * pay_channel.
         */
        public static final String carLevel = "carlevel";
        public static final String source = "source";
        /**
         * The generic keys status and type carry no prefix, so their meaning depends on the event
         * they are sent with.
         */
        public static final String status = "status";
        public static final String payChannel = "pay_channel";
        public static final String payType = "pay_type";
        public static final String cashShowStatus = "cash_show_status";
        public static final String contractName = "contract_name";
        public static final String billStatus = "bill_status";
        public static final String type = "type";
        public static final String defaultCheckbox = "default_checkbox";
        public static final String feeTipType = "fee_tip_type";
        public static final String realnameName = "realname_name";
        public static final String authorizationStatus = "authorization_status";
        public static final String skuType = "sku_type";
        public static final String skuId = "sku_id";
        public static final String detailId = "detail_id";
        public static final String realnameStatus = "realname_status";
        public static final String title = "title";
        public static final String isFullScreen = "is_full_screen";
        public static final String scene = "scene";
        public static final String payModel = "pay_model";
    }

    /**
     * Values end in _sw for an exposure (something shown) or _ck for a click, as the inline
     * comments on the bubble events show.
     */
    public static class EventKeys {
        public static final String payGoodsIconClick = "kf_pay_goods_icon_ck";
        /**
         * Here the constant name ending in 2 holds the _sw value and the name without 2 holds the
         * _ck value, so the names do not follow the suffix pattern.
         */
        public static final String payItSuccessSwitch2 = "kf_pay_payIt_success_sw";
        public static final String payItSuccessSwitch = "kf_pay_payIt_ck";
        public static final String endPriceExplainSwitch = "kf_end_price_explain_sw";
        public static final String endPriceExplainClick = "kf_end_price_explain_ck";
        public static final String endPriceQuestionsSwitch = "kf_end_price_questions_sw";
        public static final String endPriceQuestionsClick = "kf_end_price_questions_ck";

        /**
         * Bill events: one exposure and two clicks on the pay page, one for the bill and one for
         * its refund.
         */
        public static final String payBillSwitch = "kf_pay_bill_sw";
        public static final String payPageBillClick = "kf_pay_page_bill_ck";
        public static final String payPageBillRefundClick = "kf_pay_page_bill_refund_ck";

        public static final String payGoodsTagSwitch = "kf_pay_goods_tag_sw";

        public static final String payWayClick = "kf_pay_payWay_ck";
        public static final String payFeeWarningSwitch = "kf_pay_feewarning_sw";
        public static final String payFeeWarningClick = "kf_pay_feewarning_ck";
        public static final String payEconomicCardSwitch = "kf_pay_economic_card_sw";
        public static final String payEconomicCardButtonClick = "kf_pay_economic_card_button_ck";

        /**
         * This value has neither the _sw nor the _ck suffix, unlike the neighbouring event keys.
         */
        public static final String payDefaultChannel = "kf_pay_default_channel";

        // 选择支付方式弹框
        public static final String bubblePayWaySwitch = "kf_bubble_payWay_sw"; // 弹框曝光
        public static final String bubblePayWayItemClick = "kf_bubble_payWay_item_ck"; // 选中某项支付
        public static final String bubblePayWayOkClick = "kf_bubble_payWay_ok_ck"; // 点击确定按钮

        // 预付弹框
        public static final String bubblePrePaySwitch = "kf_bubble_prePay_sw";  // 弹框曝光
        public static final String bubblePrePayItemClick = "kf_bubble_prePay_item_ck";  // 选项点击
        public static final String bubblePrePayOkClick = "kf_bubble_prePay_ok_ck";  // 确定点击

        /**
         * The agreement click and the monthly-pay exposure belong to the same prepay popup as the
         * three keys above.
         */
        public static final String bubblePrePayAgreeClick = "kf_bubble_prePay_agree_ck";  // 协议点击
        public static final String bubblePrePayMonthPaySwitch = "kf_bubble_prePay_monthPay_sw"; //月付服务弹框曝光

        /**
         * The four keys from here on use a fin_pay prefix instead of kf, and they cover the
         * cashier screen and its agreement popup.
         */
        public static final String finPayCashierSwitch = "fin_pay_xzyf_cashier_sw"; //付钱收银台
        public static final String finPayCashierContractSwitch = "fin_pay_xzyf_cashier_contract_sw"; //协议弹框曝光
        public static final String finPayCashierContractClick = "fin_pay_xzyf_cashier_contract_ck";  //协议点击
        public static final String finPayCashierPolicySelectboxClick = "fin_pay_xzyf_cashier_policy_selectbox_ck"; //协议选择框点击
    }
}
