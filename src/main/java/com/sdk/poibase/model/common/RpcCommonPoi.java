/*
 * One common place: its POI id, address text, longitude and latitude.
 */
package com.sdk.poibase.model.common;

import java.io.Serializable;

public class RpcCommonPoi implements Serializable {
    public String poi_id;
    public String address;
    public double longitude;
    public double latitude;
}
