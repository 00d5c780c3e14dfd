/*
 * Defines the shared string keys and numeric codes used across the address-selection module:
 * broadcast action names, parameter keys, page and address type codes, language and locale codes,
 * level values and tracking tags. The class holds no behaviour. Other classes compare against or
 * pass these values, so changing a string here changes what every sender and receiver must agree
 * on.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 地址模式下使用的一些静态变量定义
 */
public class AddressConstants {
    //关闭广播
    public static final String ACTION_FINISH_SUG_ACTIVITY = "sdk_address_finish_sug_activity";

    public static final String ACTION_ADDRESS_SELECTED = "sdk_address_address_selected_action";

    public static final String ACTION_DEPARTURE_SELECTED = "sdk_address_departure_selected_action";

    public static final String ACTION_DESTINATION_SELECTED = "sdk_address_destination_selected_action";

    public static final String ACTION_STATION_SELECTED = "sdk_address_station_selected_action";

    public static final String ACTION_CITY_SELECTED = "sdk_address_city_selected_action";

    public static final String ACTION_CITY_SELECTED_FOR_INNER = "sdk_address_city_selected_action_for_inner";

    public static final String ACTION_LOGOUT_BROADCAST = "sdk_address_logout_broadcast_action";

    public static final String ACTION_REC_LEFT_DRAG = "sdk_address_rec_left_drag_action";

    public static final String ACTION_UPDATE_COMPANY_ADDRESS = "sdk_address_update_company_address";

    public static final String MAP_CHOOSE_PRE_PAGE_PARAM = "map_choose_pre_page_param";
    /**
     * Holds exactly the same string as MAP_CHOOSE_PRE_PAGE_PARAM, so a value stored under one name
     * is read back under the other; changing only one of them would split them into two separate
     * keys.
     */
    public static final String MAP_CHOOSE_PRE_PAGE_PARAM_ALT = "map_choose_pre_page_param";

    public static final String MAP_CHOOSE_TYPE_PARAM = "map_choose_type_param";

    public static final String MAP_DROPOFF_CONFIRM_ENTRANCE = "map_dropoff_confirm_entrance";

    public static final String MAP_DESTINATION_MODE_PARAM = "map_destination_mode_param";

    public static final String MAP_ADDRESS = "map-address";

    public static final String SEARCH_RECORD_SWITCH_KEY = "SEARCH_RECORD_SWITCH";

    /**
     * This annotation has no elements and uses SOURCE retention, so it exists only in source and
     * cannot be seen through reflection at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConstantDef {
    }

    public static final int MAX_ITEM_COUNT = 20;

    /**
     * PAGE_TYPE_MAP 1 and PAGE_TYPE_LIST 2, like the ADDRESS_TYPE and LANGUAGE pairs, are separate
     * code spaces that each reuse 1 and 2, so a bare int does not tell which kind of code it is.
     */
    public static final int PAGE_TYPE_MAP = 1;

    public static final boolean DEBUG = false;

    public static final int LANGUAGE_ZH = 1;

    /**
     * LEVEL_LOW, LEVEL_MIDDLE and LEVEL_HIGH run 1, 2, 3 in rising order; unlike the other
     * constants they are not final, so any code can reassign them and later reads see the new
     * value.
     */
    public static int LEVEL_HIGH = 3;

    public static int LEVEL_MIDDLE = 2;

    public static final int LANGUAGE_EN = 2;

    public static final boolean LOG_ENABLED = false;

    public static final int ADDRESS_TYPE_DEPARTURE = 1;

    public static int LEVEL_LOW = 1;

    public static final int PAGE_TYPE_LIST = 2;

    public static final int ADDRESS_TYPE_DESTINATION = 2;

    public static final String LOCALE_EN_US = "en-US";

    public static final String LOCALE_ZH_CN = "zh-CN";

    public static final String REC_MAP_CHOOSE_T = "rec_map_choose_t";
    public static final String SUG_MAP_CHOOSE_T = "sug_map_choose_t";
    public static final String NO_SUG_MAP_CHOOSE_T = "no_sug_map_choose_t";
    public static final String TOP_TIP_CONTENT_SEARCH_ENTRANCE = "top_tip_content_search_entrance";
    public static final String ENTER_POI_CONFIRM_BY_ADDRESS_PAGE = "enter_poi_confirm_by_address_page";
    public static final String ENTER_POI_CONFIRM_BY_WAY_POINT_PAGE = "enter_poi_confirm_by_way_point_page";
    public static final String SUG_BOTTOM_MAP_CHOOSE_T = "sug_bottom_map_choose_t";
    public static final String TOP_TAB_MAP_CHOOSE_T = "top_tab_map_choose_t";
}
