/*
 * Holds request-wide fields that callers set directly; getBaseParams turns seven of them into a
 * map under snake_case keys, and clone copies the object field by field.
 */
package com.sdk.poibase;

import android.content.Context;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * What every POI service request carries: who asks, for which product, in which coordinates.
 */
public class CommonParam implements Serializable, Cloneable {
    public String callerId;
    public String userId;
    public int productid;
    public String accKey;
    public String mapType;
    public String coordinateType;
    public String requesterType;
    public RpcPoiBaseInfo currentAddress;
    public boolean isGlobalRequest;
    public int passengerType;

    /**
     * Null fields become null values, and the two ints are boxed; a new map on each call lets
     * callers add keys without changing this object.
     */
    public Map<String, Object> getBaseParams(Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("caller_id", callerId);
        params.put("productid", productid);
        params.put("acc_key", accKey);
        params.put("map_type", mapType);
        params.put("coordinate_type", coordinateType);
        params.put("requester_type", requesterType);
        params.put("passenger_type", passengerType);
        return params;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Works because the class implements Cloneable; the copy is shallow, so it shares
        // currentAddress with the original.
        return super.clone();
    }
}
