package com.sdk.poibase.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A place from the POI service: what it is, where it is, and the search that found it.
 */
public class RpcPoi implements Serializable {
    public RpcPoiBaseInfo base_info;
    public RpcPoiExtendInfo extend_info;
    public String searchId;

    public RpcPoi() {
    }

    public RpcPoi(RpcPoiBaseInfo baseInfo) {
        base_info = baseInfo;
    }

    /**
     * A place has a name to show.
     */
    public boolean isBaseInfoValid() {
        return base_info != null && !TextUtils.isEmpty(base_info.displayname);
    }

    /**
     * A named place with a position.
     */
    public boolean isValid() {
        return isBaseInfoValid() && (base_info.lat != 0 || base_info.lng != 0);
    }

    @Override
    public String toString() {
        return "RpcPoi{" + (base_info == null ? null : base_info.displayname) + "}";
    }
}
