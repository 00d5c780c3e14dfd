/*
 * String keys naming the events that change map or POI state, such as language, city or product
 * switches, map drags, suggestion and recommendation picks, and POI clicks. It also holds the two
 * language tags used with a language change. EventKeyDef has source retention and no members, so
 * it marks values in source only and leaves nothing in compiled classes.
 */
package com.didi.sdk.map.common.base.fortyoneodung;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EventKeys {
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventKeyDef {
    }

    /**
     * Fallback keys for an event that has no specific kind.
     */
    public static final String unknown = "unknown";
    public static final String defaultKey = "default";
    public static final String operationKey = "operation_key";

    public static final String changeLang = "change_lang";
    /**
     * Language tag values that go with changeLang.
     */
    public static final String zhCn = "zh-CN";
    public static final String enUs = "en-US";

    public static final String changeCity = "change_city";
    public static final String changeProduct = "change_product";
    public static final String changeSubProduct = "change_sub_product";
    public static final String dragMap = "drag_map";
    public static final String sugPoi = "sug_poi";
    public static final String recPoi = "rec_poi";
    public static final String sugListTail = "sug_list_tail";
    public static final String backToLoc = "back_to_loc";
    public static final String selectFunction = "select_function";
    public static final String followLocation = "follow_location";
    public static final String destinationConfirmMode = "destination_confirm_mode";
    public static final String orderAfterStartPoiConfirm = "order_after_start_poi_confirm";
    public static final String recTabHead = "rec_tab_head";
    public static final String locPoiInvalid = "loc_poi_invalid";
    public static final String searchPoi = "search_poi";
    public static final String clickPoi = "click_poi";
    public static final String clickCardListPoi = "click_card_list_poi";
}
