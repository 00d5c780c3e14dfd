/*
 * Holds one waypoint: its POI, city, address type and source tag, and whether it has already been
 * passed or may still be edited.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

public class WayPointDataPair implements Serializable {
    private static final long serialVersionUID = 44383079964702234L;
    public int addressType;//使用该Pair的地址类型

    //点poi信息
    public RpcPoi rpcPoi;
    /**
     * A new waypoint starts as not yet passed and editable.
     */
    public boolean isHasPass = false;//true：已经途径;false:尚未途径

    public boolean isEnableEdit = true;//是否可以编辑

    //城市数据
    public RpcCity rpcCity;
    //来源类型
    public String sourceType = "";

    public static String SUG = "sug";
    public static String REC = "rec";

    public WayPointDataPair(){

    }

    /**
     * Leaves rpcCity null and sourceType empty, so those must be set separately.
     */
    public WayPointDataPair(int addressType, boolean isHasPass, RpcPoi rpcPoi) {
        this.addressType = addressType;
        this.isHasPass = isHasPass;
        this.rpcPoi = rpcPoi;
    }

    @Override
    public String toString() {
        // Prints only addressType and the POI. The passed, edit, city and source fields are left
        // out.
        return "WayPointDataPair{" +
                "addressType=" + addressType +
                ", mRpcPoi=" + rpcPoi +
                '}';
    }
}
