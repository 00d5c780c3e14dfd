/*
 * Holds string action identifiers as static final fields, grouped into four nested static classes;
 * each value is a snake_case string and each field name is its camelCase spelling. No two
 * constants in the file share a value, so a string maps back to exactly one field. Because the
 * fields are compile-time constants, Java inlines them into referencing classes, so changing a
 * value needs those classes recompiled.
 */
package com.didi.map.sdk.assistant.action;

public class ActionConstants {

    /**
     * Largest group, with 31 action strings; the fields follow no alphabetical or other visible
     * order, so search by value before adding one to avoid a duplicate.
     */
    public static class NaviActions {
        public static final String edaFuncStart = "eda_func_start";
        public static final String naviPoiFuncStart = "navi_poi_func_start";
        public static final String naviBroadcastChange = "navi_broadcast_change";
        public static final String naviBroadcastNext = "navi_broadcast_next";
        public static final String naviTrafficOn = "navi_traffic_on";
        public static final String trafficReportSuccess = "traffic_report_success";
        public static final String naviEndReplaceNull = "navi_end_replace_null";
        public static final String naviEndReplaceSingle = "navi_end_replace_single";
        public static final String naviEndReplaceConfirm = "navi_end_replace_confirm";
        public static final String refreshRoad = "refresh_road";
        public static final String etaFuncStart = "eta_func_start";
        public static final String naviVoiceOn = "navi_voice_on";
        public static final String naviFuncStart = "navi_func_start";
        public static final String naviTrafficOff = "navi_traffic_off";
        public static final String naviPositionCorrect = "navi_position_correct";
        public static final String trafficReportRequestPosition = "traffic_report_request_position";
        public static final String naviViewPart = "navi_view_part";
        public static final String changeRoad = "change_road";
        public static final String naviEndReplaceCancel = "navi_end_replace_cancel";
        public static final String naviEndReplaceIgnore = "navi_end_replace_ignore";
        public static final String naviEndReplaceMultiple = "navi_end_replace_multiple";
        public static final String naviFuncStop = "navi_func_stop";
        public static final String naviModeSwitch = "navi_mode_switch";
        public static final String naviRouteSwitch = "navi_route_switch";
        public static final String naviViewFull = "navi_view_full";
        public static final String naviViewSwitch = "navi_view_switch";
        public static final String naviVoiceMax = "navi_voice_max";
        public static final String naviVoiceOff = "navi_voice_off";
        public static final String roadConditionBroadcast = "road_condition_broadcast";
        public static final String trafficReportRequestType = "traffic_report_request_type";
        public static final String turnOnVoiceSquare = "turn_on_voice_square";
    }

    /**
     * Holds a single constant, traffic_report_exit; the other strings with the traffic_report
     * prefix live in NaviActions instead.
     */
    public static class TrafficReportActions {
        public static final String trafficReportExit = "traffic_report_exit";
    }

    /**
     * Thirteen strings, none starting with a navi prefix; the nested class is static, so its
     * constants are read without any instance of ActionConstants.
     */
    public static class CommonActions {
        public static final String exceptionNetUnavailable = "exception_net_unavailable";
        public static final String exception = "exception";
        public static final String popOptCancel = "pop_opt_cancel";
        public static final String televiChange = "televi_change";
        public static final String chatBroadcast = "chat_broadcast";
        public static final String shutdown = "shutdown";
        public static final String ignore = "ignore";
        public static final String brightChange = "bright_change";
        public static final String mapScaleChange = "map_scale_change";
        public static final String mapThemeChange = "map_theme_change";
        public static final String popOptConfirm = "pop_opt_confirm";
        public static final String showNaviLine = "show_navi_line";
        public static final String volumeChange = "volume_change";
    }

    /**
     * Three strings; comparisons must use the values exactly as written, such as rec_func_star.
     */
    public static class SugActions {
        public static final String sugExaFuncStart = "sug_exa_func_start";
        public static final String sugFuncStart = "sug_func_start";
        public static final String recFuncStar = "rec_func_star";
    }
}
