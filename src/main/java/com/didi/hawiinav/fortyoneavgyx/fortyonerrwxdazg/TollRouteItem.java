/*
 * Route item that adds toll data (toll type and its display text, fees, details, labels and toll
 * segments) plus maneuver text constants. setTollType keeps tollType and tollTypeText in step.
 * equals compares the scalar fields, the depart and arrive road names, the toll label and
 * description and the name, then walks the tollSegments and altStations lists element by element.
 */
package com.didi.hawiinav.fortyoneavgyx.fortyonerrwxdazg;

import com.didi.hawiinav.core.model.car.CarModel;
import com.didi.hawiinav.core.model.car.LabelInfo;
import com.didi.hawiinav.core.model.car.TollDetail;
import com.didi.hawiinav.core.model.car.TollFee;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

public class TollRouteItem extends RouteItem {
    public static final String BEAR_LEFT = "偏左转";
    public static final String BEAR_RIGHT = "偏右转";
    public static final String DESTINATION = "终点";
    public static final String ENTER_LEFT_FORK = "进入左岔路";
    public static final String ENTER_MAIN_ROAD = "进入主路";
    public static final String ENTER_MIDDLE_FORK = "进入中间岔路";
    public static final String ENTER_RIGHT_FORK = "进入右岔路";
    public static final String ENTER_ROUNDABOUT = "进入环岛";
    public static final String ENTER_SIDE_ROAD = "进入辅路";
    public static final String EXIT_MAIN_ROAD = "出主路";
    public static final String EXIT_ROUNDABOUT = "出环岛";
    public static final String GO_LEFT_FRONT = "向左前方行驶";
    public static final String GO_RIGHT_FRONT = "向右前方行驶";
    public static final String GO_STRAIGHT = "直行";
    public static final String KEEP_LEFT = "靠左";
    public static final String KEEP_RIGHT = "靠右";
    public static final String LEFT_REAR = "向左后方行驶";
    public static final String LEFT_U_TURN = "左转调头";
    public static final String RIGHT_BACK_TURN = "右后转";
    public static final String RIGHT_REAR = "向右后方行驶";
    public static final String START_POINT = "起点";
    /**
     * These are the values setTollType distinguishes: 1 and 2 get display text, anything else gets
     * an empty string.
     */
    public static final int TOLL_FULL = 1;
    public static final int TOLL_NONE = 0;
    public static final int TOLL_PARTIAL = 2;
    public static final String TURN_LEFT = "左转";
    public static final String TURN_LEFT_BACK = "左后转";
    public static final String TURN_RIGHT = "右转";
    public static final String VIA_POINT = "途经点";

    private CarModel carModel;
    public ArrayList<TollSegment> altStations;
    public ArrayList<LabelInfo> altLabels;
    public ArrayList<TollSegment> extraSegments;
    public boolean hasToll = false;
    public ArrayList<LabelInfo> labels;
    /**
     * String fields compared in equals default to "" because equals calls .equals on them without
     * null checks.
     */
    public String mArriveRoadName = "";
    public String mDepartRoadName = "";
    public int tollAmount;
    public String tollArrive;
    public String tollDepart;
    public String tollDesc = "";
    public ArrayList<TollDetail> tollDetails;
    public ArrayList<TollFee> tollFees;
    public int tollIndex;
    public String tollLabel = "";
    public int tollPSubtype;
    public ArrayList<TollSegment> tollSegments;
    public int tollType = 0;
    public String tollTypeText = "";

    public void readExtra(DataInputStream dataInputStream) throws Exception {
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TollRouteItem)) {
            // RouteItem does not override equals, so a non-TollRouteItem argument gets identity
            // comparison and is false.
            return super.equals(obj);
        }
        TollRouteItem tollRouteItem = (TollRouteItem) obj;
        // tollArrive, tollDepart, tollAmount and the fee and detail lists are not part of
        // equality.
        if (tollRouteItem.tollType != this.tollType || tollRouteItem.tollPSubtype != this.tollPSubtype || tollRouteItem.code != this.code || !tollRouteItem.mDepartRoadName.equals(this.mDepartRoadName) || !tollRouteItem.mArriveRoadName.equals(this.mArriveRoadName) || !tollRouteItem.tollLabel.equals(this.tollLabel) || !tollRouteItem.tollDesc.equals(this.tollDesc) || !tollRouteItem.name.equals(this.name)) {
            return false;
        }
        // A segment list is compared only when both sides have one; if either is null the lists
        // are skipped and the items can still be equal.
        if (tollRouteItem.tollSegments != null && this.tollSegments != null) {
            if (tollRouteItem.tollSegments.size() != this.tollSegments.size()) {
                return false;
            }
            for (int i = 0; i < tollRouteItem.tollSegments.size(); i++) {
                TollSegment otherSegment = tollRouteItem.tollSegments.get(i);
                TollSegment segment = this.tollSegments.get(i);
                // Two null elements at the same index match; a single null fails; otherwise names
                // must match and TollSegment.equals must hold.
                if ((otherSegment != null || segment != null) && (otherSegment == null || segment == null || !otherSegment.name.equals(segment.name) || !otherSegment.equals(segment))) {
                    return false;
                }
            }
        }
        // altStations follows the same rule as tollSegments: compared only when both lists are
        // non-null, element by element.
        if (tollRouteItem.altStations != null && this.altStations != null) {
            if (tollRouteItem.altStations.size() != this.altStations.size()) {
                return false;
            }
            for (int i = 0; i < tollRouteItem.altStations.size(); i++) {
                TollSegment otherStation = tollRouteItem.altStations.get(i);
                TollSegment station = this.altStations.get(i);
                if ((otherStation != null || station != null) && (otherStation == null || station == null || !otherStation.name.equals(station.name) || !otherStation.equals(station))) {
                    return false;
                }
            }
        }
        return true;
    }

    public void setCarModel(CarModel carModel) {
        this.carModel = carModel;
    }

    public CarModel getCarModel() {
        return this.carModel;
    }

    /**
     * Setting 1 (TOLL_FULL) stores the full-route-toll text, 2 (TOLL_PARTIAL) the partial-toll
     * text, and 0 or any other value clears tollTypeText.
     */
    public void setTollType(int i) {
        this.tollType = i;
        if (i == 1) {
            this.tollTypeText = "全路段收费";
        } else if (i == 2) {
            this.tollTypeText = "部分路段收费";
        } else {
            this.tollTypeText = "";
        }
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws Exception {
    }

    @Override
    public void writeTo(DataOutputStream dataOutputStream) throws Exception {
    }
}
