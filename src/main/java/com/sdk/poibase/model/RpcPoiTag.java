/*
 * One named tag of a place, listed in RpcPoiBaseInfo.poi_tag.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

public class RpcPoiTag implements Serializable {
    public String name;
}
