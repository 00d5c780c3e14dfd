/*
 * Core data of one place: id, names, source tag, coordinates, country and tags; RpcPoi.isValid
 * treats lat and lng both 0 as no position.
 */
package com.sdk.poibase.model;

import java.io.Serializable;
import java.util.ArrayList;

public class RpcPoiBaseInfo implements Serializable {
    public String poi_id;
    public String displayname;
    public String address;
    public String srctag;
    public double lat;
    public double lng;
    public int countryId;
    public String countryCode;
    public ArrayList<RpcPoiTag> poi_tag;
}
