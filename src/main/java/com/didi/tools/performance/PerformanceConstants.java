/*
 * Shared string keys and integer codes for performance records, covering stage lists, load costs,
 * page and API totals, platform sections and launch mode. modeName turns one of the three
 * launch-mode codes into a Chinese display label.
 */
package com.didi.tools.performance;

public class PerformanceConstants {

    public static final String MAIN_PAGE_NAME = "main_page_name";

    public static final String STAGES = "stages";
    public static final String NAME = "name";

    public static final String EXCLUDE_TIMES = "excludeTimes";
    public static final String TYPE = "type";

    public static final String EXTRAS = "extras";

    public static final String TOTAL_COST = "total_cost";
    public static final String FIRST_LOAD_COST = "first_load_cost";
    public static final String ENTIRE_LOAD_COST = "entire_load_cost";
    // 阶段总耗时
    public static final String STAGES_TOTAL_DURATION = "stages_total_duration";

    public static final String PAGES = "pages";

    // 页面总耗时
    public static final String PAGE_TOTAL_COST = "page_total_cost";

    public static final String APIS = "apis";
    // 接口总耗时
    public static final String API_TOTAL_COST = "api_total_cost";

    public static final String ANDROID = "android";
    public static final String BASICS = "basics";
    public static final String CUSTOMS = "customs";

    public static final String PROCESS1 = "process1";
    public static final String PROCESS2 = "process2";

    /**
     * The launch-mode codes that modeName recognises.
     */
    public static final int MODE_LAUNCH = 1;
    public static final int MODE_PULL = 2;
    public static final int MODE_SELF = 3;

    public static final String LAUNCH_MODE = "launchMode";
    public static final String LAUNCH_MODE_NAME = "launchModeName";

    public static final String IMPORTANCE = "importance";

    public static String modeName(int mode) {
        switch (mode) {
            case PerformanceConstants.MODE_LAUNCH:
                return "launch启动";
            case PerformanceConstants.MODE_PULL:
                return "拉端启动";
            case PerformanceConstants.MODE_SELF:
                return "自启动";
            // Any other code, including 0, yields an empty string rather than null.
            default:
                return "";
        }
    }

    public static final String TECH_DAGGER_PAGE = "tech_dagger_page";
    public static final String TECH_DAGGER_LAUNCH = "tech_dagger_launch";
}
