/*
 * Reports user actions on the pickup-confirm page and the pickup search page as analytics events.
 * Each method is static and independent, with no shared state: it builds a fresh HashMap, fills it
 * with entrancePageId and callerId from the PoiSelectParam plus event-specific fields from an
 * optional POI, city or query, and passes it to OmegaSDK.trackEvent under a fixed event name.
 * Every method that takes a PoiSelectParam returns without sending anything when that param is
 * null. A null city or POI, or a POI that fails isBaseInfoValid(), leaves its keys out of the map
 * rather than adding null values.
 */
package com.sdk.address.util;

import android.text.TextUtils;

import com.didi.sdk.util.collection.CollectionUtil;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.common.RpcCommonPoi;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点
 */

public class PoiSelectorTracker {
    private static final String ADDRESS_TRACK_TAG = "PoiSelectorAddressTrack";


    /**
     * [地点选择页]-确认单-点击切换城市按钮
     *
     * @param isMapPage true-地图默认城市页面 false-地址选择城市页
     */
    public static void trackPickupConfirmSwitchCity(boolean isMapPage, PoiSelectParam param, RpcCity city) {
        // 参数非空校验
        if (param == null) {
            // A null param drops the event entirely, because entrancePageId and callerId are read
            // from it without further checks below.
            return;
        }

        Map<String, Object> value = new HashMap<>();
        // city
        if (city != null) {
            // city_id and city_name are added together and only for a non-null city, so the event
            // can arrive with no city keys at all.
            value.put("city_id", city.cityId);
            value.put("city_name", city.name);
        }

        // page_id
        value.put("page_id", "pickupconfirm");
        value.put("entrance_page_id", param.entrancePageId);
        value.put("caller_id", param.callerId);
        // page_type is "map" when isMapPage is true and "list" otherwise; the input and back
        // events below use the same mapping.
        value.put("page_type", isMapPage ? "map" : "list");

        OmegaSDK.trackEvent("didisix_pickupconfirm_swtcity_ck", value);
    }

    /**
     * [地点选择页]-确认单-点击输入
     *
     * @param isMapPage true-地图默认城市页面 false-地址选择城市页
     */
    public static void trackPickupConfirmInput(boolean isMapPage, PoiSelectParam param, RpcPoi poi) {
        // 参数非空校验
        if (param == null) {
            // This event carries the same four keys as the back event below and differs from it
            // only in its event name.
            return;
        }

        Map<String, Object> value = new HashMap<>();

        value.put("page_id", "pickupconfirm");
        value.put("entrance_page_id", param.entrancePageId);
        value.put("caller_id", param.callerId);
        value.put("page_type", isMapPage ? "map" : "list");

        OmegaSDK.trackEvent("didisix_pickupconfirm_input_ck", value);
    }

    /**
     * [地点选择页(地图)]-确认单-点击回退按钮
     */
    public static void trackPickupConfirmBack(boolean isMapPage, PoiSelectParam param) {
        // 参数非空校验
        if (param == null) {
            return;
        }

        Map<String, Object> value = new HashMap<>();

        value.put("page_id", "pickupconfirm");
        value.put("entrance_page_id", param.entrancePageId);
        value.put("caller_id", param.callerId);
        value.put("page_type", isMapPage ? "map" : "list");

        OmegaSDK.trackEvent("didisix_pickupconfirm_back_ck", value);
    }

    /**
     * [地点选择页(地图)]-确认单-点击重置按钮
     */
    public static void trackPickupConfirmMapReset(PoiSelectParam param) {
        // 参数非空校验
        if (param == null) {
            return;
        }

        // Unlike the other confirm-page clicks, this event has no page_type, so reset clicks
        // cannot be split into map and list pages.
        Map<String, Object> value = new HashMap<>();

        value.put("page_id", "pickupconfirm");
        value.put("entrance_page_id", param.entrancePageId);
        value.put("caller_id", param.callerId);

        OmegaSDK.trackEvent("didisix_pickupconfirm_map_reset_ck", value);
    }

    /**
     * [地点选择页(地图)]-确认单-点击提交按钮
     */
    public static void trackPickupConfirmSubmit(PoiSelectParam param, RpcPoi from, RpcPoi to, String moveReason, String adsorpMode) {
        // 参数非空校验
        if (param == null) {
            return;
        }

        Map<String, Object> value = new HashMap<>();

        value.put("page_id", "pickupconfirm");
        value.put("entrance_page_id", param.entrancePageId);
        value.put("caller_id", param.callerId);
        // move_reason and adsorb_type are stored as given, so a null argument is sent as a null
        // value under its key rather than being left out.
        value.put("move_reason", moveReason);
        value.put("adsorb_type", adsorpMode);

        // from
        if (from != null && from.isBaseInfoValid()) {
            // The from-side fields, including the source tag choose_f_srctag, are read only when
            // the POI passes isBaseInfoValid(); the to-side block below sends no source tag.
            value.put("from_addr", from.base_info.displayname);
            value.put("from_lat", from.base_info.lat);
            value.put("from_lng", from.base_info.lng);
            value.put("choose_f_srctag", from.base_info.srctag);
        }

        // to
        if (to != null && to.isBaseInfoValid()) {
            value.put("to_addr", to.base_info.displayname);
            value.put("to_lat", to.base_info.lat);
            value.put("to_lng", to.base_info.lng);
        }

        OmegaSDK.trackEvent("didisix_pickupconfirm_submit_ck", value);
    }

    /**
     * [地点选择页(地图)]-确认单-页面展示
     */
    public static void trackPickupConfirmSwitch(PoiSelectParam param) {
        // 参数非空校验
        if (param == null) {
            return;
        }

        // This page-display event sends no page_id key, only the entrance and caller context.
        Map<String, Object> value = new HashMap<>();

        value.put("entrance_page_id", param.entrancePageId);
        value.put("caller_id", param.callerId);

        OmegaSDK.trackEvent("didisix_pickupconfirm_sw", value);
    }

    /**
     * [地点选择页(地图)]-确认单-点击退出按钮
     */
    public static void trackPickupConfirmQuit(PoiSelectParam param, RpcPoi from, RpcPoi to) {
        // 参数非空校验
        if (param == null) {
            return;
        }

        Map<String, Object> value = new HashMap<>();

        value.put("entrance_page_id", param.entrancePageId);
        value.put("caller_id", param.callerId);

        // from
        if (from != null && from.isBaseInfoValid()) {
            // Only coordinates are sent for each end, with no names. Each pair is present only
            // when its POI passes isBaseInfoValid(), so with both ends absent the event holds just
            // the two context keys.
            value.put("from_lat", from.base_info.lat);
            value.put("from_lng", from.base_info.lng);
        }

        // to
        if (to != null && to.isBaseInfoValid()) {
            value.put("to_lat", to.base_info.lat);
            value.put("to_lng", to.base_info.lng);
        }

        OmegaSDK.trackEvent("didisix_pickupconfirm_quit", value);
    }

    /**
     * [搜索地址页(地图)]-页面-起点输入搜索
     *
     * @param query 输入框的输入值
     */
    public static void trackIndvPickupQueryInput(PoiSelectParam param, String query, String searchId) {
        // 参数非空校验
        if (param == null) {
            return;
        }

        Map<String, Object> value = new HashMap<>();

        value.put("page_id", "indvpickup");
        // query and searchId are put as given, null included, whereas the clear events turn an
        // empty or null query into "".
        value.put("query", query);
        value.put("searchid", searchId);
        value.put("entrance_page_id", param.entrancePageId);
        value.put("caller_id", param.callerId);


        OmegaSDK.trackEvent("didisix_indvpickup_fromqryinput_ck", value);
    }


    /**
     * [地点选择页]-确认单-点击取消输入按钮
     */
    public static void trackPickupConfirmFromCancel(PoiSelectParam param) {
        // 参数非空校验
        if (param == null) {
            // Sends only page and caller context, with page_id pickupconfirm, while the
            // search-page cancel event uses indvpickup.
            return;
        }

        Map<String, Object> value = new HashMap<>();
        value.put("page_id", "pickupconfirm");
        value.put("entrance_page_id", param.entrancePageId);
        value.put("caller_id", param.callerId);

        OmegaSDK.trackEvent("didisix_pickupconfirm_fromcancel_ck", value);
    }

    /**
     * [地点选择页]-确认单-点击清除输入按钮
     *
     * @param query 清除前的输入关键字
     */
    public static void trackPickupConfirmFromClear(PoiSelectParam param, String query) {
        // 参数非空校验
        if (param == null) {
            return;
        }

        Map<String, Object> value = new HashMap<>();
        value.put("page_id", "pickupconfirm");
        // TextUtils.isEmpty treats null and "" alike, so both become "" and the event never
        // carries a null query; for example, "abc" is sent as "abc" and null is sent as "".
        value.put("query", TextUtils.isEmpty(query) ? "" : query);
        value.put("entrance_page_id", param.entrancePageId);
        value.put("caller_id", param.callerId);

        OmegaSDK.trackEvent("didisix_pickupconfirm_fromclear_ck", value);
    }

    /**
     * [搜索地址页(地图)]-页面-点击回退按钮
     */
    public static void trackIndvPickupBack(PoiSelectParam param) {
        // 参数非空校验
        if (param == null) {
            return;
        }

        Map<String, Object> value = new HashMap<>();

        value.put("page_id", "indvpickup");
        value.put("entrance_page_id", param.entrancePageId);
        value.put("caller_id", param.callerId);

        OmegaSDK.trackEvent("map_indvpickup_back_ck", value);
    }

    /**
     * [搜索地址页(地图)]-页面-点击取消按钮
     */
    public static void trackIndvPickupFromCancel(PoiSelectParam param) {
        // 参数非空校验
        if (param == null) {
            return;
        }

        Map<String, Object> value = new HashMap<>();

        value.put("page_id", "indvpickup");
        value.put("caller_id", param.callerId);
        value.put("entrance_page_id", param.entrancePageId);

        OmegaSDK.trackEvent("didisix_indvpickup_fromcancel_ck", value);
    }

    /**
     * [搜索地址页(地图)]-页面-起点输入-查看所有城市-点击城市
     *
     * @param query 查询关键字
     */
    public static void trackIndvPickupQueryCity(PoiSelectParam param, String query) {
        // 参数非空校验
        if (param == null) {
            return;
        }

        Map<String, Object> value = new HashMap<>();

        value.put("page_id", "indvpickup");
        // query is put unchanged here, so "" is sent as "" and null is sent as a null value.
        value.put("query", query);
        value.put("entrance_page_id", param.entrancePageId);
        value.put("caller_id", param.callerId);

        OmegaSDK.trackEvent("didisix_indvpickup_fromqrycity_ck", value);
    }

    /**
     * [搜索地址页(地图)]-页面-切换城市
     *
     * @param from 城市相关信息
     */
    public static void trackIndvPickupSwitchCity(PoiSelectParam param, RpcCity from) {
        // 参数非空校验
        if (param == null) {
            return;
        }

        Map<String, Object> value = new HashMap<>();
        value.put("entrance_page_id", param.entrancePageId);
        value.put("caller_id", param.callerId);

        if (from != null) {
            // The city keys are added before page_id here; this has no effect, because a HashMap
            // keeps no insertion order.
            value.put("city_id", from.cityId);
            value.put("city_name", from.name);
        }

        value.put("page_id", "indvpickup");

        OmegaSDK.trackEvent("didisix_indvpickup_fromswtcity_ck", value);
    }


    /**
     * [地点选择页]-确认单-点击家的信息
     *
     * @param poi 家的poi信息
     */
    public static void trackDestConfirmToHomeAddr(PoiSelectParam param, RpcCommonPoi poi) {
        // 参数非空校验
        if (param == null) {
            return;
        }

        Map<String, Object> value = new HashMap<>();
        value.put("entrance_page_id", param.entrancePageId);
        value.put("caller_id", param.callerId);

        // display_name is the fixed label "home" whether or not poi is null, so a home click
        // without a POI still names itself. The POI fields come straight from RpcCommonPoi with
        // only a null check.
        value.put("display_name", "home");

        if (poi != null) {
            value.put("display_address", poi.address);
            value.put("poi_id", poi.poi_id);
            value.put("poi_lng", poi.longitude);
            value.put("poi_lat", poi.latitude);
        }

        value.put("page_id", "indvpickup");

        OmegaSDK.trackEvent("didisix_destconfirm_tohmaddr_ck", value);
    }

    /**
     * [地点选择页]-确认单-点击公司的信息
     *
     * @param poi 公司的poi信息
     */
    public static void trackDestConfirmToCompanyAddr(PoiSelectParam param, RpcCommonPoi poi) {
        // 参数非空校验
        if (param == null) {
            return;
        }

        Map<String, Object> value = new HashMap<>();
        value.put("entrance_page_id", param.entrancePageId);
        value.put("caller_id", param.callerId);

        // This event has the same layout as the home event, with the fixed label "company" and its
        // own event name; fields added to one are not picked up by the other.
        value.put("display_name", "company");

        if (poi != null) {
            value.put("display_address", poi.address);
            value.put("poi_id", poi.poi_id);
            value.put("poi_lng", poi.longitude);
            value.put("poi_lat", poi.latitude);
        }

        value.put("page_id", "indvpickup");

        OmegaSDK.trackEvent("didisix_destconfirm_towkaddr_ck", value);
    }

    /**
     * [搜索地址页]-页面-起点输入-清空按钮
     *
     * @param query 置空前的原本起点输入框关键字
     */
    public static void trackIndvPickupFromClear(PoiSelectParam param, String query) {
        // 参数非空校验
        if (param == null) {
            return;
        }

        Map<String, Object> value = new HashMap<>();

        value.put("entrance_page_id", param.entrancePageId);
        value.put("caller_id", param.callerId);

        value.put("page_id", "indvpickup");
        // 关键字
        value.put("query", TextUtils.isEmpty(query) ? "" : query);

        OmegaSDK.trackEvent("didisix_indvpickup_fromclear_ck", value);
    }

    /**
     * [搜索地址页]-起点输入-推荐列表点击
     */
    public static void trackIndvPickupRecommendList(PoiSelectParam param, int index, long impressionTimestamp, RpcPoi item) {
        // 参数非空校验
        if (param == null) {
            return;
        }

        Map<String, Object> value = new HashMap<>();

        value.put("entrance_page_id", param.entrancePageId);
        value.put("caller_id", param.callerId);

        // The POI fields, including searchid taken from the item rather than from a parameter, are
        // added only when item passes isBaseInfoValid(); rank and choose_time are always sent.
        if (item != null && item.isBaseInfoValid()) {
            value.put("display_name", item.base_info.displayname);
            value.put("display_address", item.base_info.address);
            value.put("poi_id", item.base_info.poi_id);
            value.put("poi_lat", item.base_info.lat);
            value.put("poi_lng", item.base_info.lng);
            value.put("searchid", item.searchId);
        }
        value.put("rank", index);
        // choose_time is filled from impressionTimestamp here, while the suggestion event fills
        // the same key from chooseTimestamp.
        value.put("choose_time", impressionTimestamp);

        // srctag is the fixed value "ud_recent" for every recommendation click, whatever the item
        // holds.
        value.put("srctag", "ud_recent");

        value.put("page_id", "indvpickup");

        OmegaSDK.trackEvent("didisix_indvpickup_fromrecomlst_ck", value);
    }

    /**
     * [搜索地址页]-起点输入-联想列表点击
     *
     * @param index           行号
     * @param subIndex        子项序号
     * @param chooseTimestamp 点击的时间戳
     * @param queryKey        查询关键字
     * @param item            列表item的内容
     */
    public static void trackIndvPickupSuggestList(PoiSelectParam param, int index, int subIndex, long chooseTimestamp, String queryKey, RpcPoi item) {
        // 参数非空校验
        if (param == null) {
            return;
        }

        Map<String, Object> value = new HashMap<>();
        value.put("entrance_page_id", param.entrancePageId);
        value.put("caller_id", param.callerId);

        if (item != null && item.isBaseInfoValid()) {
            value.put("display_name", item.base_info.displayname);
            value.put("display_address", item.base_info.address);
            value.put("poi_id", item.base_info.poi_id);
            value.put("poi_lat", item.base_info.lat);
            value.put("poi_lng", item.base_info.lng);
            value.put("searchid", item.searchId);
        }
        // 关键字
        value.put("query", TextUtils.isEmpty(queryKey) ? "" : queryKey);

        value.put("rank", index);
        // rank and rank_sub give the clicked row and sub-item unchanged, with no offset; for
        // example, index 2 and subIndex 0 send rank 2 and rank_sub 0.
        value.put("rank_sub", subIndex);
        value.put("srctag", "autocomplete");
        value.put("choose_time", chooseTimestamp);

        // The validity check is repeated here, so tag_name and is_dropoff_confirm are read only
        // from an item whose base info passed.
        if (item != null && item.isBaseInfoValid()) {
            // The emptiness check guards get(0), which would throw on an empty list. Only the
            // first tag's name is sent, so with three tags the second and third are not reported.
            if (!CollectionUtil.isEmpty(item.base_info.poi_tag)) {
                value.put("tag_name", item.base_info.poi_tag.get(0).name);
            }

            // 有扩展信息时上报是否进入下车点确认
            if (item.extend_info != null) {
                // is_dropoff_confirm is present only when extend_info exists, so a missing key is
                // a different case from a false value.
                value.put("is_dropoff_confirm", item.extend_info.enableEnterConfirmDropOffPage);
            }
        }

        value.put("page_id", "indvpickup");

        OmegaSDK.trackEvent("didisix_indvpickup_fromsuglst_ck", value);
    }

    /**
     * [搜索地址页]-页面-起点输入-查看所有城市-点击城市
     */
    public static void trackIndvPickupListCity(PoiSelectParam param, String displayName, String query) {
        // 参数非空校验
        if (param == null) {
            return;
        }

        Map<String, Object> value = new HashMap<>();
        value.put("page_id", "indvpickup");
        // displayName and query are passed through unchanged, null included; unlike the clear
        // events, this event does not turn a null query into "".
        value.put("display_name", displayName);
        value.put("query", query);

        value.put("entrance_page_id", param.entrancePageId);
        value.put("caller_id", param.callerId);

        OmegaSDK.trackEvent("didisix_indvpickup_fromlistcity_ck", value);
    }



    /**
     * 重置按钮提示-点击取消
     */
    public static void trackResetButtonTipCancel() {
        // This method takes no PoiSelectParam, so it has no early return and always sends an empty
        // map with no entrance or caller context.
        Map<String, Object> value = new HashMap<>();

        OmegaSDK.trackEvent("map_resetbuttontip_cancle_click_ck", value);
    }
}
