/*
 * Collects first-occurrence timing, location and id metrics into one shared map, then sends the
 * whole map once as an analytics event through Omega. Callers get the singleton from getInstance
 * and call the record methods in any order. Each record method writes its keys only while its
 * guard key is still unset, so the first value wins. recordAnnotationUpdate, or a direct call to
 * report, fills missing time keys with -1 and sends the event, and the eventSent flag keeps it
 * from being sent twice. reset clears the map and the flag so a new round can be recorded and
 * sent. Every instance method is synchronized on the singleton, so record and report calls from
 * different threads do not interleave.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

/**
 * 打点监控
 */
public class MapTimingRecorder {
    /**
     * Created by getInstance on its first call and null until then.
     */
    private static MapTimingRecorder INSTANCE;

    /**
     * These constants are keys of the timestamps map, and each key becomes an attribute name in
     * the reported event.
     */
    public static final String KEY_APP_LAUNCH_TYPE = "app_launch_type";
    public static final String KEY_APP_LAUNCH_TIME = "app_launch_time";
    public static final String KEY_MAP_CREATE_TIME = "map_create_time";
    public static final String KEY_MAP_SHOW_TIME = "map_show_time";
    public static final String KEY_MAPVIEW_ADJUST_COUNT = "mapview_adjust_count";
    public static final String KEY_MAPVIEW_ADJUST_END_TIME = "mapview_adjust_end_time";

    // 地图事件
    public static final String KEY_ANNOTATION_UPDATE_LNG = "annotation_update_lng";
    public static final String KEY_ANNOTATION_UPDATE_LAT = "annotation_update_lat";
    public static final String KEY_ANNOTATION_UPDATE_TIME = "annotation_update_time";
    public static final String KEY_MAP_INITIALIZE_TIME = "map_initialize_time";

    // 定位打点
    public static final String KEY_LOC_FIRST_SHOW_LNG = "loc_first_show_lng";
    public static final String KEY_LOC_FIRST_SHOW_LAT = "loc_first_show_lat";
    public static final String KEY_LOC_FIRST_SHOW_TIME = "loc_first_show_time";
    public static final String KEY_LOC_FIRST_ERR_CODE = "loc_first_err_code";
    public static final String KEY_LOC_FIRST_ERR_TIME = "loc_first_err_time";
    public static final String KEY_LOC_START_TIME = "loc_start_time";
    public static final String KEY_LOC_FIRST_CALLBACK_TIME = "loc_first_callback_time";

    // PinRequest
    public static final String KEY_PIN_REQUEST_LNG = "pin_request_lng";
    public static final String KEY_PIN_REQUEST_LAT = "pin_request_lat";
    public static final String KEY_PIN_REQUEST_TIME = "pin_request_time";

    public static final String KEY_PIN_RESPONSE_LNG = "pin_response_lng";
    public static final String KEY_PIN_RESPONSE_LAT = "pin_response_lat";
    public static final String KEY_PIN_RESPONSE_STATE = "pin_response_state";
    public static final String KEY_PIN_RESPONSE_TIME = "pin_response_time";

    public static final String KEY_PIN_RESULT_LNG1 = "pin_result_lng1";
    public static final String KEY_PIN_RESULT_LAT1 = "pin_result_lat1";
    public static final String KEY_PIN_RESULT_LNG2 = "pin_result_lng2";
    public static final String KEY_PIN_RESULT_LAT2 = "pin_result_lat2";
    public static final String KEY_PIN_RESULT_LNG3 = "pin_result_lng3";
    public static final String KEY_PIN_RESULT_LAT3 = "pin_result_lat3";


    public static final String KEY_HOT = "hot";
    public static final String KEY_COLD = "cold";
    public static final String KEY_MAP_VENDOR = "map_vendor";
    public static final String KEY_SPLASH_START_TIME = "splash_start_time";
    public static final String KEY_MAINACTIVITY_ONSTART_TIME = "mainactivity_onstart_time";
    public static final String KEY_MAINACTIVITY_CREATE_TIME = "mainactivity_create_time";
    public static final String KEY_MAPFRAGMENT_CREATE_TIME = "mapfragment_create_time";


    /**
     * Written together with the product id key by recordProductId, which uses the product id key
     * as its guard.
     */
    public static final String KEY_ADD_PRODUCT_ID_TIME = "add_productid_time";
    public static final String KEY_PRODUCT_ID = "productid";

    /**
     * No dedicated record method writes this key, so only recordTime can store it.
     */
    public static final String KEY_BUBBLE_SHOW_TIME="bubble_show_time";




    //打点  Map系统接口初始化完成，可以使用了
    public static final String KEY_INTERNAL_MAP_INITIALIZED_TIME="internal_map_initialized_time";

    //打点  发起的POI sug请求 响应
    public static final String KEY_LOCATIONPOI_REQUEST_TIME="locationpoi_request_time";
    /**
     * Written by recordLocationPoiResponse, which uses the response code key as its guard; report
     * gives this time no -1 default.
     */
    public static final String KEY_LOCATIONPOI_RESPONSE_TIME="locationpoi_response_time";
    public static final String KEY_LOCATIONPOI_RESPONSE_CODE="locationpoi_response_code";

    //打点  ETA气泡什么时候展示
   public static final String KEY_BUBBLE_ETA_SHOW_TIME="bubble_eta_show_time";
    //打点  ETA气泡展示的内容回传
    public static final String KEY_BUBBLE_ETA_SHOW_CONTENT="bubble_eta_show_content";



    /**
     * Set once report has sent the event, after which report only fills defaults; cleared by
     * reset.
     */
    private boolean eventSent = false;

    /**
     * Values are boxed by type: times are Long epoch milliseconds, coordinates are Double, codes,
     * ids and vendor are Integer, and the launch type is a String. The whole map becomes the
     * event's attributes.
     */
    private Map<String, Object> timestamps = new HashMap<>();

    private MapTimingRecorder() {
    }

    /**
     * Synchronized on the class so two threads cannot both see null and create two instances.
     */
    public synchronized static MapTimingRecorder getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MapTimingRecorder();
        }
        return INSTANCE;
    }

    /**
     * 记录 key 对应的当前时间，同一个 key 只保留第一次
     */
    public synchronized void recordTime(String key) {
        long value = System.currentTimeMillis();
        // Logs on every call, including repeats whose time is then dropped.
        PoiLogger.log("Track", "%s=%s", key, value);
        // containsKey treats a key that maps to null as already set, whereas the get()==null
        // guards in the other methods would overwrite such an entry.
        if (!timestamps.containsKey(key)) {
            timestamps.put(key, value);
        }
    }

    public synchronized void init() {
        if (timestamps == null) {
            return;
        }

    }

    /**
     * Type and launch time are written together under the type key's guard; if type is null the
     * guard stays open, and a later call overwrites both values.
     */
    public synchronized void recordAppLaunch(String type) {
        if (timestamps.get(MapTimingRecorder.KEY_APP_LAUNCH_TYPE) == null) {
            timestamps.put(MapTimingRecorder.KEY_APP_LAUNCH_TYPE, type);
            timestamps.put(MapTimingRecorder.KEY_APP_LAUNCH_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Keeps the first call's time. If report has already put -1 here, that -1 is non-null and
     * blocks any later write until reset.
     */
    public synchronized void recordMapCreate() {
        if (timestamps.get(MapTimingRecorder.KEY_MAP_CREATE_TIME) == null) {
            timestamps.put(MapTimingRecorder.KEY_MAP_CREATE_TIME, System.currentTimeMillis());
        }
    }

    /**
     * 打点  Map系统接口初始化完成，可以使用了
     */
    public synchronized void recordMapInitialize() {
        if (timestamps.get(MapTimingRecorder.KEY_MAP_INITIALIZE_TIME) == null) {
            timestamps.put(MapTimingRecorder.KEY_MAP_INITIALIZE_TIME, System.currentTimeMillis());
        }
    }


    public synchronized void recordMapShow() {
        // 地图展示
        if (timestamps.get(MapTimingRecorder.KEY_MAP_SHOW_TIME) == null) {
            timestamps.put(MapTimingRecorder.KEY_MAP_SHOW_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Stores the int as an Integer without interpreting it; report gives this key no default.
     */
    public synchronized void recordMapVendor(int vendor) {
        // 地图类型
        if (timestamps.get(MapTimingRecorder.KEY_MAP_VENDOR) == null) {
            timestamps.put(MapTimingRecorder.KEY_MAP_VENDOR, vendor);
        }
    }

    /**
     * The guard is the longitude key, not the time key. For example, if report runs first, the
     * time key holds -1 while longitude is absent, and a later call with lng 116.3 and lat 39.9
     * writes all three values, replacing the -1.
     */
    public synchronized void recordLocFirstShow(double lng, double lat) {
        // 首次定位点
        if (timestamps.get(MapTimingRecorder.KEY_LOC_FIRST_SHOW_LNG) == null) {
            timestamps.put(MapTimingRecorder.KEY_LOC_FIRST_SHOW_LNG, lng);
            timestamps.put(MapTimingRecorder.KEY_LOC_FIRST_SHOW_LAT, lat);
            timestamps.put(MapTimingRecorder.KEY_LOC_FIRST_SHOW_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Stores the time the caller passes instead of reading the clock, so that time's base is up to
     * the caller. The guard is the longitude key.
     */
    public synchronized void recordPinRequest(double lng, double lat, long time) {

        if (timestamps.get(MapTimingRecorder.KEY_PIN_REQUEST_LNG) == null) {
            timestamps.put(MapTimingRecorder.KEY_PIN_REQUEST_LNG, lng);
            timestamps.put(MapTimingRecorder.KEY_PIN_REQUEST_LAT, lat);
            timestamps.put(MapTimingRecorder.KEY_PIN_REQUEST_TIME, time);
        }
    }

    /**
     * All four values are written under the longitude key's guard, so a second response never
     * replaces the state of the first.
     */
    public synchronized void recordPinResponse(double lng, double lat, int state, long time) {
        if (timestamps.get(MapTimingRecorder.KEY_PIN_RESPONSE_LNG) == null) {
            timestamps.put(MapTimingRecorder.KEY_PIN_RESPONSE_LNG, lng);
            timestamps.put(MapTimingRecorder.KEY_PIN_RESPONSE_LAT, lat);
            timestamps.put(MapTimingRecorder.KEY_PIN_RESPONSE_STATE, state);
            timestamps.put(MapTimingRecorder.KEY_PIN_RESPONSE_TIME, time);
        }
    }

    /**
     * The latitude key is the guard and latitude is written first. No time is stored, and report
     * gives these coordinate keys no default, so they are absent from the event unless this method
     * was called.
     */
    public synchronized void recordPinResult1(double lng, double lat) {
        if (timestamps.get(MapTimingRecorder.KEY_PIN_RESULT_LAT1) == null) {
            timestamps.put(MapTimingRecorder.KEY_PIN_RESULT_LAT1, lat);
            timestamps.put(MapTimingRecorder.KEY_PIN_RESULT_LNG1, lng);
        }
    }

    public synchronized void recordPinResult2(double lng, double lat) {
        if (timestamps.get(MapTimingRecorder.KEY_PIN_RESULT_LAT2) == null) {
            timestamps.put(MapTimingRecorder.KEY_PIN_RESULT_LAT2, lat);
            timestamps.put(MapTimingRecorder.KEY_PIN_RESULT_LNG2, lng);
        }
    }

    public synchronized void recordPinResult3(double lng, double lat) {
        if (timestamps.get(MapTimingRecorder.KEY_PIN_RESULT_LAT3) == null) {
            timestamps.put(MapTimingRecorder.KEY_PIN_RESULT_LAT3, lat);
            timestamps.put(MapTimingRecorder.KEY_PIN_RESULT_LNG3, lng);
        }
    }

    /**
     * Calls report() on every call, so the event goes out on the first call here, with -1 for each
     * time that report() fills and that was not recorded before it.
     */
    public synchronized void recordAnnotationUpdate(double lng, double lat, long time) {

        if (timestamps.get(MapTimingRecorder.KEY_ANNOTATION_UPDATE_LNG) == null) {
            timestamps.put(MapTimingRecorder.KEY_ANNOTATION_UPDATE_LNG, lng);
            timestamps.put(MapTimingRecorder.KEY_ANNOTATION_UPDATE_LAT, lat);
            timestamps.put(MapTimingRecorder.KEY_ANNOTATION_UPDATE_TIME, time);
        }
        // Runs even when the guard skipped the write, so repeat calls refill any missing defaults
        // but send nothing more once eventSent is true.
        report();
    }

    public synchronized void recordProductId(int productId) {
        if (timestamps.get(MapTimingRecorder.KEY_PRODUCT_ID) == null) {
            timestamps.put(MapTimingRecorder.KEY_PRODUCT_ID, productId);
            timestamps.put(MapTimingRecorder.KEY_ADD_PRODUCT_ID_TIME, System.currentTimeMillis());
        }
    }

    /**
     * The error code and its time are written together under the code key's guard, so only the
     * first error is kept.
     */
    public synchronized void recordLocFirstError(int errorCode) {
        if (timestamps.get(MapTimingRecorder.KEY_LOC_FIRST_ERR_CODE) == null) {
            timestamps.put(MapTimingRecorder.KEY_LOC_FIRST_ERR_CODE, errorCode);
            timestamps.put(MapTimingRecorder.KEY_LOC_FIRST_ERR_TIME, System.currentTimeMillis());
        }
    }


    /**
     *  //打点  发起的POI sug请求 响应
     */

    public synchronized void recordLocationPoiResponse(int errorCode) {
        if (timestamps.get(MapTimingRecorder.KEY_LOCATIONPOI_RESPONSE_CODE) == null) {
            timestamps.put(MapTimingRecorder.KEY_LOCATIONPOI_RESPONSE_CODE, errorCode);
            timestamps.put(MapTimingRecorder.KEY_LOCATIONPOI_RESPONSE_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Clears every entry, including the -1 defaults, and the sent flag, so the next report sends a
     * fresh event; the singleton and its map object are reused.
     */
    public synchronized void reset() {
        timestamps.clear();
        eventSent = false;
    }

    /**
     * Fills the ten time keys below with -1 when unrecorded, so the event always has these time
     * fields. The -1 is an Integer, not a Long. A record method guarded by another key may still
     * write its time later, but the event has gone out by then. Coordinate, vendor, code and type
     * keys get no default and are absent if never recorded.
     */
    public synchronized void report() {
        // The defaults are filled before eventSent is checked, so a report after sending still
        // inserts -1 into missing keys, and that -1 then blocks record methods guarded by the same
        // key until reset.
        if (timestamps.get(MapTimingRecorder.KEY_MAP_CREATE_TIME) == null) {
            timestamps.put(MapTimingRecorder.KEY_MAP_CREATE_TIME, -1);
        }
        if (timestamps.get(MapTimingRecorder.KEY_MAP_INITIALIZE_TIME) == null) {
            timestamps.put(MapTimingRecorder.KEY_MAP_INITIALIZE_TIME, -1);
        }
        if (timestamps.get(MapTimingRecorder.KEY_LOC_FIRST_SHOW_TIME) == null) {
            timestamps.put(MapTimingRecorder.KEY_LOC_FIRST_SHOW_TIME, -1);
        }
        if (timestamps.get(MapTimingRecorder.KEY_MAP_SHOW_TIME) == null) {
            timestamps.put(MapTimingRecorder.KEY_MAP_SHOW_TIME, -1);
        }
        if (timestamps.get(MapTimingRecorder.KEY_PIN_REQUEST_TIME) == null) {
            timestamps.put(MapTimingRecorder.KEY_PIN_REQUEST_TIME, -1);
        }
        if (timestamps.get(MapTimingRecorder.KEY_PIN_RESPONSE_TIME) == null) {
            timestamps.put(MapTimingRecorder.KEY_PIN_RESPONSE_TIME, -1);
        }
        if (timestamps.get(MapTimingRecorder.KEY_ANNOTATION_UPDATE_TIME) == null) {
            timestamps.put(MapTimingRecorder.KEY_ANNOTATION_UPDATE_TIME, -1);
        }
        if (timestamps.get(MapTimingRecorder.KEY_ADD_PRODUCT_ID_TIME) == null) {
            timestamps.put(MapTimingRecorder.KEY_ADD_PRODUCT_ID_TIME, -1);
        }
        if (timestamps.get(MapTimingRecorder.KEY_LOC_FIRST_ERR_TIME) == null) {
            timestamps.put(MapTimingRecorder.KEY_LOC_FIRST_ERR_TIME, -1);
        }
        if (timestamps.get(MapTimingRecorder.KEY_INTERNAL_MAP_INITIALIZED_TIME) == null) {
            timestamps.put(MapTimingRecorder.KEY_INTERNAL_MAP_INITIALIZED_TIME, -1);
        }

        // Only the first report since construction or since the last reset sends; the attributes
        // are the map entries as they stand at this point.
        if (!eventSent) {
            Event event = Omega.newEvent("map_element_show_time");
            event.putAllAttrs(timestamps);
            event.putNetType();
            Omega.trackEvent(event);
            // Set only after trackEvent returns, so if any earlier call in this block throws, the
            // flag stays false and a later report tries again.
            eventSent = true;
        }
    }
}
