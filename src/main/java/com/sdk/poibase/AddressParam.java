/*
 * A Serializable bag of fields with no logic: callers fill the public fields directly, and only
 * the city list goes through a setter and a getter.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the address page is opened with.
 */
public class AddressParam implements Serializable {
    public int city_id;
    public String departure_time;
    public String query;
    public String order_type;
    public String assist;
    public String mansearch;
    public String is_no_cache;
    public String is_test;
    public int productid;
    public String accKey;
    public String mapType;
    public String coordinate_type;
    public String requester_type;
    public RpcPoiBaseInfo currentAddress;
    public RpcPoiBaseInfo targetAddress;
    public int addressType;
    public boolean showSelectCity;
    public boolean canSelectCity;
    public boolean isCrossCity;
    public boolean showAllCity;
    public float fontScale;
    public boolean hideHomeCompany;
    public boolean isGlobalRequest;
    public String searchHint;
    public int passengerType;
    public ManagerCallback managerCallback;
    public UserInfoCallback getUserInfoCallback;
    public boolean isDisplayTrafficReport;
    /**
     * The list is raw, with no element type, so callers cast what getCities returns; it is stored
     * as given, so later changes to the caller's list show here.
     */
    private ArrayList cities;

    public void setCities(ArrayList cities) {
        this.cities = cities;
    }

    public ArrayList getCities() {
        return cities;
    }
}
