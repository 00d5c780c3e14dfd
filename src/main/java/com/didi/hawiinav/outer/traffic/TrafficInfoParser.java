/*
 * Turns traffic responses into events for navigation. parse sends raw bytes through
 * RouteResponseParser and keeps the first route's events and inform type in the public fields. It
 * then returns that route's traffic data. parseJson fills events and trafficTimes from a
 * TrafficJsonData. When the object carries raw bytes, it decodes them as JSON; otherwise it copies
 * the lists the object already holds. Event lists are validated by checkEvents before they replace
 * the stored ones. The public lists are shared state: each successful update clears them and
 * refills them, so readers always see the latest complete set.
 */
package com.didi.hawiinav.outer.traffic;

import com.didi.hawaii.utils.JsonUtil;
import com.didi.hawiinav.outer.navigation.NavigationWrapper_V2;
import com.didi.hawiinav.route.model.NavRoute;
import com.didi.hawiinav.route.result.RouteResult;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.core.model.traffic.RouteEvent;
import com.didi.navi.core.model.traffic.TrafficTime;
import com.didi.navi.outer.json.TrafficJsonData;
import com.didi.util.ExceptionLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrafficInfoParser {
    private static final String KEY_ARROW_PIC_URL = "arrowPicUrl";
    private static final String KEY_COORDINATE_END = "coordinateEnd";
    private static final String KEY_COORDINATE_START = "coordinateStart";
    private static final String KEY_END_X = "endX";
    private static final String KEY_END_Y = "endY";
    private static final String KEY_EVENT_ID = "eventID";
    private static final String KEY_EVENT_TYPE = "eventType";
    private static final String KEY_INFORM_TYPE = "informType";
    private static final String KEY_ROUTE_EVENTS = "routeEvents";
    private static final String KEY_SHAPE_TYPE = "shapeType";
    private static final String KEY_SPEED = "speed";
    private static final String KEY_TRAFFIC_TIME = "trafficTime";
    private static final String KEY_TRAFFIC_TIMES = "trafficTimes";
    private static final String KEY_X = "x";
    private static final String KEY_Y = "y";
    /**
     * Replaced as a whole on each successful parse, never appended to.
     */
    public ArrayList<RouteEvent> events = new ArrayList<>();
    /**
     * Stays null until a parse succeeds, and keeps its previous value after a failed parse.
     */
    public String informType = null;
    private final NavigationWrapper_V2 navigation;
    public ArrayList<TrafficTime> trafficTimes = new ArrayList<>();

    public TrafficInfoParser(NavigationWrapper_V2 navigation) {
        this.navigation = navigation;
    }

    /**
     * Synchronized so that two calls cannot interleave their clear and fill of events and
     * informType. Returns null, leaving the fields untouched, when there is no route, no events or
     * any exception.
     */
    public synchronized byte[] parse(byte[] data) {
        try {
            RouteResult trafficInfo = RouteResponseParser.parse(data, null, -1, navigation, -1L);
            if (trafficInfo == null || trafficInfo.routes == null || trafficInfo.routes.size() < 1) {
                return null;
            }
            NavRoute route = trafficInfo.routes.get(0);
            // A route with no events yields null even if it carries traffic data.
            if (route == null || route.routeEvents == null || route.routeEvents.size() < 1) {
                return null;
            }
            // The fields are cleared only after both checks pass, so a rejected response leaves
            // the old events in place.
            this.events.clear();
            this.events.addAll(route.routeEvents);
            this.informType = route.getInformType();
            return route.trafficData;
        } catch (Exception e) {
            // Every exception is logged and turned into a null result instead of reaching the
            // caller.
            ExceptionLogger.log(e);
            return null;
        }
    }

    /**
     * Unlike parse, this method lets exceptions from JSON decoding and from checkEvents propagate
     * to the caller.
     */
    private void parseJson(TrafficJsonData json) throws Exception {
        if (json.data != null) {
            // The raw bytes are decoded with the charset the data object names before JSON
            // parsing.
            JSONObject obj = new JSONObject(new String(json.data, json.charset));
            if (obj.has("routeEvents")) {
                JSONArray arrEvents = JsonUtil.getJSONArray(obj, "routeEvents");
                if (arrEvents != null) {
                    ArrayList<RouteEvent> mapList = new ArrayList<>();
                    for (int j = 0; j < arrEvents.length(); j++) {
                        JSONObject jsonEvent = arrEvents.getJSONObject(j);
                        RouteEvent event = new RouteEvent();
                        event.eventId = JsonUtil.getInt(jsonEvent, KEY_EVENT_ID);
                        event.eventType = JsonUtil.getInt(jsonEvent, KEY_EVENT_TYPE);
                        event.informType = JsonUtil.getInt(jsonEvent, KEY_INFORM_TYPE);
                        event.shapeType = JsonUtil.getInt(jsonEvent, KEY_SHAPE_TYPE);
                        event.speed = JsonUtil.getInt(jsonEvent, KEY_SPEED);
                        event.coordinateStart = JsonUtil.getInt(jsonEvent, KEY_COORDINATE_START);
                        event.coordinateEnd = JsonUtil.getInt(jsonEvent, KEY_COORDINATE_END);
                        // LatLng takes latitude first, so the y field is used as latitude and x as
                        // longitude; the end point follows the same order.
                        event.startPoint = new LatLng(JsonUtil.getDouble(jsonEvent, "y"), JsonUtil.getDouble(jsonEvent, "x"));
                        event.endPoint = new LatLng(JsonUtil.getDouble(jsonEvent, KEY_END_Y), JsonUtil.getDouble(jsonEvent, KEY_END_X));
                        mapList.add(event);
                    }
                    // Validation runs before the swap, so a bad or empty event array throws and
                    // leaves the stored events unchanged.
                    checkEvents(mapList);
                    this.events.clear();
                    this.events.addAll(mapList);
                }
            }
            if (obj.has("trafficTimes")) {
                JSONArray arrTimmer = JsonUtil.getJSONArray(obj, "trafficTimes");
                if (arrTimmer != null) {
                    List<TrafficTime> list = new ArrayList<>();
                    for (int j2 = 0; j2 < arrTimmer.length(); j2++) {
                        arrTimmer.getJSONObject(j2);
                        list.add(new TrafficTime());
                    }
                    // Times are replaced only when the key is present and the array is non-null;
                    // otherwise the previous times remain.
                    this.trafficTimes.clear();
                    this.trafficTimes.addAll(list);
                }
            }
        } else {
            // No raw bytes means the object carries lists that are already built; they pass
            // through the same validation and replacement.
            if (json.routeEvents != null) {
                checkEvents(json.routeEvents);
                this.events.clear();
                this.events.addAll(json.routeEvents);
            }
            if (json.trafficTimes != null) {
                this.trafficTimes.clear();
                this.trafficTimes.addAll(json.trafficTimes);
            }
        }
    }

    /**
     * Rejects an empty or null list, any event whose end is before its start, and any start
     * earlier than the previous start. A start before the previous end is rejected only when the
     * shape type is 1. For example, (0..5) followed by (3..8) with shape type 1 throws because 3 <
     * 5; with any other shape type it passes.
     */
    private void checkEvents(List<RouteEvent> list) throws IOException {
        if (list == null || list.size() == 0) {
            throw new IOException("Traffic exception: empty traffic");
        }
        // Both bounds start at 0, so a negative coordinateStart on the first event is rejected.
        int lastStart = 0;
        int lastEnd = 0;
        for (RouteEvent event : list) {
            if (event.coordinateEnd < event.coordinateStart) {
                throw new IOException("Traffic exception: the end is less than the start");
            } else if (event.coordinateStart < lastStart) {
                throw new IOException("Traffic exception: the start is less than the last start");
            } else if (event.coordinateStart < lastEnd && event.shapeType == 1) {
                throw new IOException("Traffic exception: the start is less than the last end");
            } else {
                lastEnd = event.coordinateEnd;
                lastStart = event.coordinateStart;
            }
        }
    }
}
