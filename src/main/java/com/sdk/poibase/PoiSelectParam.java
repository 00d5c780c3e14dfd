/*
 * Carries every setting a POI selection page needs: start and end points as PoiSelectPointPair,
 * waypoints, display switches, scene strings and callbacks. isStartPoiValid and isEndPoiValid
 * delegate to the pair's isValid after a null check, and AddressUtils reads and fills these fields
 * when converting to and from AddressParam. getParams extends the common base parameters with
 * token and user_id taken from getUserInfoCallback, and with is_search when it is positive. copy
 * and clone both go through super.clone, so with Object's field-by-field copy the duplicate shares
 * pairs, lists and callbacks with the original.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.model.CommonAddressControlType;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.poi.FenceInfo;
import com.sdk.poibase.model.poi.StationInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 选择点页面所需参数
 */
public class PoiSelectParam<A, C> extends CommonParam implements Cloneable {
    private static final long serialVersionUID = 1743290509223551494L;
    public String order_type = "0";                   //订单类型
    public String businessType = "";                  //场景多业务化
    public String searchHint;                         //搜索框提示语
    public String currentTraceId = "";                 //查询id
    public String textSearchSessionID = "";           //文本搜索会话id

    /**
     * Either pair may be null, so code should test isStartPoiValid or isEndPoiValid before reading
     * rpcPoi.
     */
    public PoiSelectPointPair startPoiAddressPair;    //起点数据结构
    public PoiSelectPointPair endPoiAddressPair;    //终点数据结构

    public int selectTime;
    public int requestPageNum;

    public String assist;                             // 是否有助手
    public String mansearch;                          // 人工地址搜索参数
    public String is_no_cache;                        // 缓存开关
    public String is_test;                            // 是否测试环境
    public String confirmEntrancePage;                // 来自哪个入口页面
    public String entrancePageId;                      //来自哪个入口 场景ID
    public String flightNo;                           // 当前航班号
    public String departure_time;


    public String primaryId;                          //业务ID
    public String requestScene;                       //多场景化的时候,区分接口
    public String wifiInfor;


    public boolean isUseStationCardInConfirmPage = true;  // 确认页是否使用StationCard来选择上下车点的卡片
    public boolean isUseStyleWithV5ForConfirmPage = false; // 确认页是否使用和v5一致的样式
    @Deprecated
    public boolean isDispalyDestinationMapEntrance = false;
    public boolean isDispalyDestinationMapEntranceV6 = false;

    /**
     * addressType
     * 用于表示用户想做什么事情
     */
    public int addressType = 1;

    /**
     * Search text, copied to and from AddressParam.query by AddressUtils.
     */
    public String query;
    /**
     * Scene identifiers kept as plain string values; nothing in this class reads them.
     */
    public static final String HOMEPAGE_NOMAP = "homepage_nomap";  //无图首页
    public static final String HOMEPAGE = "homepage";  //首页
    public static final String BOOK = "book";  //预约单
    public static final String SELECT_DROPOFF_MAP = "select_dropoff_map";
    public static final String SMALL_MAP_HOMEPAGE = "smallmaphomepage";    //小图首页
    public static final String CONFIRM_PAGE = "confirmpage";
    public static final String DROPOFF_CONFIRM = "dropoff_confirm";
    public static final String INDV_DESTINATION = "indvdestination";
    public static final String PICKUP_CONFIRM = "pickupconfirm";
    public static final String CALL_CAR = "call_car";
    public static final String INDV_PICKUP = "indvpickup";
    public static final String COMPANY = "company";  //公司
    public static final String HOME = "home";  //家
    public static final String ADDRESS = "address";  // 地址
    public static final String DROP_AIRPORT = "drop_ariport";  //送机
    public static final String PICK_AIRPORT = "pick_airport";  //接机
    public static final String PINCHECHE = "pincheche";
    public static final String AIRPORT_DESTINATION = "airport_destination";
    public static final String BUSINESS_CAR = "business_car";  //商务用车场景
    public static final String BABY_CAR = "baby_car";
    public static final String INTERCITY_CARPOOL = "intercity_carpool";  //城际拼车场景
    public static final String YUEGANG = "yuegang";
    public static final String TRIP_ASSISTANT = "trip_assistant";
    public static final String CHANGE = "change";
    public static final String DISABLE_CAR = "disable_car";  //无障碍车场景
    public static final String SFC_HOMEPAGE = "sfchomepage";
    public static final String SFC_CONFIRM_PAGE = "sfcconfirmpage";
    public static final String PICKUP_CONFIRM_LIST = "pickupconfirm_list";
    public static final String DROPOFF_CONFIRM_LIST = "dropoff_confirm_list";
    public static final String WAYPOINT = "waypoint";  //途经点
    public static final String EXTRA_ADDRESS_PARAM = "ExtraAddressParam";

    /**
     * Several constants share one value (VALUE_ONE_FIRST through VALUE_ONE_SIXTH are all 1, and
     * the TWO, THREE and FOUR groups likewise), so a comparison cannot tell names from the same
     * group apart.
     */
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE_FIRST = 1;
    public static final int VALUE_ONE_SECOND = 1;
    public static final int VALUE_ONE_THIRD = 1;
    public static final int VALUE_ONE_FOURTH = 1;
    public static final int VALUE_ONE_FIFTH = 1;
    public static final int VALUE_ONE_SIXTH = 1;
    public static final int VALUE_TWO_FIRST = 2;
    public static final int VALUE_TWO_SECOND = 2;
    public static final int VALUE_TWO_THIRD = 2;
    public static final int VALUE_TWO_FOURTH = 2;
    public static final int VALUE_TWO_FIFTH = 2;
    public static final int VALUE_THREE_FIRST = 3;
    public static final int VALUE_THREE_SECOND = 3;
    public static final int VALUE_THREE_THIRD = 3;
    public static final int VALUE_FOUR_FIRST = 4;
    public static final int VALUE_FOUR_SECOND = 4;
    public static final int VALUE_FOUR_THIRD = 4;
    public static final int VALUE_FIVE = 5;
    public static final int VALUE_EIGHT = 8;

    /**
     * 是否显示城市选择列表
     */
    public boolean showSelectCity = true;
    /**
     * 是否可以选择城市
     */
    public boolean canSelectCity = true;
    /**
     * 是否需要搜索城市
     */
    public boolean isSearchCityMode = false;
    /**
     * 是否显示常用地址,false为不显示
     */
    public boolean showCommonAddress = true;
    /**
     * 字体缩放比例
     */
    public float fontScale = 0f;
    //是否跨城
    public boolean isCrossCity = false;
    /**
     * 不限城市是否可显示
     */
    public boolean showAllCity = false;
    /**
     * 是否隐藏家和公司
     */
    public boolean hideHomeCompany = false;

    //是否显示常用地址
    public boolean isShowCommonAddress = false;
    //是否显示小蓝点
    public boolean isShowLocation = false;

    public  int placeType = 8;

    /**
     * Copied both ways by AddressUtils and on by default.
     */
    public boolean isDisplayTrafficReport = true; //是否显示重点交通信息

    public boolean isShowCityIndexControlView = true; //是否显示包含“当前城市、等”的索引视图

    public FenceInfo recFenceInfo;//下车点围栏信息
    public StationInfo stationInfo;//下车点吸附车站信息
    public boolean isShowStationInfo;//是否显示车站信息
    public int isHomeAndCompanySet = 0; // 家公司是否设置：0 没设置 1 设置
    public boolean isConfirmed = false;
    public int headerShowType;
    /**
     * Has no initial value, so it stays null until assigned, unlike wayPointDataPairList.
     */
    public ArrayList<RpcPoi> recommends;//当前城市推荐上车点列表
    public int entranceDepartureConfirmPageType; //入口类型

    /**
     * Starts as an empty list rather than null, so waypoints can be added without a null check. A
     * copy made by copy() shares this same list.
     */
    public ArrayList<WayPointDataPair> wayPointDataPairList = new ArrayList<>();
    /**
     * Only values above 0 reach the request as is_search. Zero or negative values leave the key
     * out.
     */
    public int isSearch = 0;//是否搜索，大于0时作为is_search上传
    public boolean isShowWayPointNewGuidebubble = false; //是否显示途径点提醒气泡
    public boolean isShowWayPointCompleteButton = false; //是否显示途经点编辑模式 - 完成按钮

    /**
     * 是否允许点击城市顶部Tab
     */
    public boolean isNeedEnableClickCityTopTab = false;

    public boolean isShowTipsInDepartureConfirmPage = false; // 上车点确认页是否显示tips

    /**
     * city_id is copied to and from AddressParam by AddressUtils; city_name is not.
     */
    public int city_id;
    public String city_name;

    public int isNeedCommon = 0; //是否需要常去地址

    public boolean showAddressSwitch = true;//是否显示换地址UI，true显示  false不显示
    public boolean isSupportRespectOldMode = false;//多日程预约单地址页面是否需要兼容处理

    /**
     * 判断起点是否有效
     *
     * @return true:有效
     */
    public boolean isStartPoiValid() {
        // A missing pair counts as invalid. Otherwise the pair's own isValid decides, and that
        // requires a non-null rpcPoi that reports itself valid.
        return (startPoiAddressPair != null && startPoiAddressPair.isValid());
    }

    /**
     * 判断终点是否有效
     *
     * @return true:有效
     */
    public boolean isEndPoiValid() {
        // Applies the same null-safe check to the end pair.
        return (endPoiAddressPair != null && endPoiAddressPair.isValid());
    }

    public PoiSelectParam() {
    }

    /**
     * Delegates to copy, which catches CloneNotSupportedException itself, so the declared
     * exception is not thrown from here.
     */
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Stores the given reference without copying, so later changes to the caller's list show here.
     * Null is accepted.
     */
    public void setCities(ArrayList<C> cities) {
        this.cities = cities;
    }

    public ArrayList<C> getCities() {
        return cities;
    }

    /**
     * Typed by the class parameter C. AddressUtils passes it between parameter objects by
     * reference.
     */
    private ArrayList<C> cities;

    public TaskCallback commonAddressCallback;
    public SearchTextCallback searchTextCallback;
    public UserInfoCallback  getUserInfoCallback;
    public ManagerCallback managerCallback;//管理员回调
    public CommonAddressControlType commonAddressControlType;

    /**
     * Source-retention annotations are dropped during compilation and act only as markers in
     * source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UserInfoCallbackAnnotation {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RecSugCallbackAnnotation {
    }


    public @interface ManagerCallbackAnnotation {
    }

    /**
     * 复制本类
     *
     * @return 复制本类
     */
    public PoiSelectParam copy() {
        // Returns null only if super.clone throws CloneNotSupportedException, which Object.clone
        // does not throw for a class implementing Cloneable.
        PoiSelectParam result = null;
        try {
            result = (PoiSelectParam) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Adds token and user_id from getUserInfoCallback only when each is non-empty, so a missing
     * callback or empty values leave just the base parameters. A non-empty user_id replaces any
     * user_id that getBaseParams put in.
     */
    public Map<String,Object> getParams(Context context) {
        Map<String,Object> params = getBaseParams(context);
        if(getUserInfoCallback != null) {
            if(!TextUtils.isEmpty(getUserInfoCallback.getToken())) {
                params.put("token",getUserInfoCallback.getToken());
            }
            if(!TextUtils.isEmpty(getUserInfoCallback.getUserId())) {
                params.put("user_id", getUserInfoCallback.getUserId());
            }
        }
        if (this.isSearch >0 ) {
            params.put("is_search", this.isSearch);
        }
        return params;
    }

    /**
     * Returns an empty string when no callback is set, and otherwise whatever the callback
     * returns.
     */
    public String getUserId() {
        if(getUserInfoCallback != null) {
            return getUserInfoCallback.getUserId();
        }
        return "";
    }

    /**
     * Returns a new mutable map on each call, unrelated to the map built by getParams.
     */
    public HashMap<String, Object> createEmptyMap()
    {
        return new HashMap<String, Object>();
    }
}
