/*
 * Converts between the two address-page parameter objects, AddressParam and PoiSelectParam, and
 * maps their addressType to a small code. toAddressParam and toPoiSelectParam copy the same set of
 * shared fields in opposite directions, so a field added to one mapping and not the other is lost
 * on a round trip, and fields such as endPoiAddressPair or businessType are not carried at all.
 * The copies are shallow: callbacks, currentAddress and the cities list end up referenced by both
 * objects. The two country-info methods write a country id and code onto the base_info of every
 * POI in any number of lists.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

public class AddressUtils {

    /**
     * Maps addressType to a code: 3 gives 1, 4 gives 2, and any other value gives -1. A null
     * argument throws NullPointerException when the field is read.
     */
    public static int getAddressCode(AddressParam addressParam) {
        if (addressParam.addressType == 3) {
            return 1;
        } else if (addressParam.addressType == 4) {
            return 2;
        } else {
            return -1;
        }
    }

    /**
     * Uses the same mapping for PoiSelectParam. With its default addressType of 1 the result is
     * -1.
     */
    public static int getAddressCode(PoiSelectParam poiSelectParam) {
        if (poiSelectParam.addressType == 3) {
            return 1;
        } else if (poiSelectParam.addressType == 4) {
            return 2;
        } else {
            return -1;
        }
    }

    /**
     * Writes countryId and countryCode into the base_info of each POI in each list, changing the
     * POIs in place. A null varargs array returns at once, a null list is skipped, and POIs
     * without base_info are left unchanged.
     */
    public static void setCountryInfo(int countryId, String countryCode, ArrayList<RpcPoi>... pois) {
        if (pois == null) {
            return;
        }
        for (ArrayList<RpcPoi> poiList : pois) {
            if (poiList == null) {
                continue;
            }
            for (RpcPoi poi : poiList) {
                if (poi.base_info != null) {
                    poi.base_info.countryId = countryId;
                    poi.base_info.countryCode = countryCode;
                }
            }
        }
    }

    /**
     * Writes the same values in place as setCountryInfo, with the same handling of a null array,
     * null lists and POIs that lack base_info.
     */
    public static void applyCountryInfo(int countryId, String countryCode, ArrayList<RpcPoi>... pois) {
        if (pois == null) {
            return;
        }
        for (ArrayList<RpcPoi> poiList : pois) {
            if (poiList == null) {
                continue;
            }
            for (RpcPoi poi : poiList) {
                if (poi.base_info != null) {
                    poi.base_info.countryId = countryId;
                    poi.base_info.countryCode = countryCode;
                }
            }
        }
    }

    /**
     * 参数转换
     * @param poiSelectParam 起点选择参数
     * @return 地址参数
     */
    public static AddressParam toAddressParam(PoiSelectParam poiSelectParam) {
        // A null source yields null rather than an empty AddressParam, so callers must check the
        // result.
        if (poiSelectParam == null) {
            return null;
        }
        AddressParam addressParam = new AddressParam();
        addressParam.city_id = poiSelectParam.city_id;
        addressParam.departure_time = poiSelectParam.departure_time;
        addressParam.query = poiSelectParam.query;
        addressParam.order_type = poiSelectParam.order_type;
        addressParam.assist = poiSelectParam.assist;
        addressParam.mansearch = poiSelectParam.mansearch;
        addressParam.is_no_cache = poiSelectParam.is_no_cache;
        addressParam.is_test = poiSelectParam.is_test;
        addressParam.productid = poiSelectParam.productid;
        addressParam.accKey = poiSelectParam.accKey;
        addressParam.mapType = poiSelectParam.mapType;
        // Field names differ between the two classes here and on the next line (coordinateType
        // becomes coordinate_type, requesterType becomes requester_type). toPoiSelectParam maps
        // them back the other way.
        addressParam.coordinate_type = poiSelectParam.coordinateType;
        addressParam.requester_type = poiSelectParam.requesterType;
        addressParam.currentAddress = poiSelectParam.currentAddress;
        // The start POI's base_info becomes targetAddress only when the start pair and its POI
        // pass isValid. Otherwise targetAddress keeps whatever value a new AddressParam starts
        // with.
        if (poiSelectParam.isStartPoiValid()){
            addressParam.targetAddress = poiSelectParam.startPoiAddressPair.rpcPoi.base_info;
        }
        addressParam.addressType = poiSelectParam.addressType;
        addressParam.showSelectCity = poiSelectParam.showSelectCity;
        addressParam.canSelectCity = poiSelectParam.canSelectCity;
        addressParam.isCrossCity = poiSelectParam.isCrossCity;
        addressParam.showAllCity = poiSelectParam.showAllCity;
        addressParam.fontScale = poiSelectParam.fontScale;
        addressParam.hideHomeCompany = poiSelectParam.hideHomeCompany;
        addressParam.isGlobalRequest = poiSelectParam.isGlobalRequest;
        addressParam.searchHint = poiSelectParam.searchHint;
        addressParam.passengerType = poiSelectParam.passengerType;
        addressParam.managerCallback = poiSelectParam.managerCallback;
        addressParam.getUserInfoCallback = poiSelectParam.getUserInfoCallback;
        // Passes the list reference through getCities, so both parameter objects share one list.
        addressParam.setCities(poiSelectParam.getCities());

        addressParam.isDisplayTrafficReport = poiSelectParam.isDisplayTrafficReport;

        return addressParam;
    }

    /**
     * 参数转换
     * @param addressParam 地址参数
     * @return 起点选择参数
     */
    public static PoiSelectParam toPoiSelectParam(AddressParam addressParam) {
        // A null source yields null.
        if (addressParam == null) {
            return null;
        }
        PoiSelectParam poiSelectParam = new PoiSelectParam();
        poiSelectParam.city_id = addressParam.city_id;
        poiSelectParam.departure_time = addressParam.departure_time;
        poiSelectParam.query = addressParam.query;
        poiSelectParam.order_type = addressParam.order_type;
        poiSelectParam.assist = addressParam.assist;
        poiSelectParam.mansearch = addressParam.mansearch;
        poiSelectParam.is_no_cache = addressParam.is_no_cache;
        poiSelectParam.is_test = addressParam.is_test;
        poiSelectParam.productid = addressParam.productid;
        poiSelectParam.accKey = addressParam.accKey;
        poiSelectParam.mapType = addressParam.mapType;
        poiSelectParam.coordinateType = addressParam.coordinate_type;
        poiSelectParam.requesterType = addressParam.requester_type;
        poiSelectParam.currentAddress = addressParam.currentAddress;
        // A start pair is always created, wrapping targetAddress in a new RpcPoi even when
        // targetAddress is null, so startPoiAddressPair is never null afterwards. Whether
        // isStartPoiValid then holds depends on RpcPoi.isValid for that POI.
        RpcPoi rpcPoi = new RpcPoi(addressParam.targetAddress);
        poiSelectParam.startPoiAddressPair = new PoiSelectPointPair(rpcPoi);
        poiSelectParam.addressType = addressParam.addressType;
        poiSelectParam.showSelectCity = addressParam.showSelectCity;
        poiSelectParam.canSelectCity = addressParam.canSelectCity;
        poiSelectParam.isCrossCity = addressParam.isCrossCity;
        poiSelectParam.showAllCity = addressParam.showAllCity;
        poiSelectParam.fontScale = addressParam.fontScale;
        poiSelectParam.hideHomeCompany = addressParam.hideHomeCompany;
        poiSelectParam.isGlobalRequest = addressParam.isGlobalRequest;
        poiSelectParam.searchHint = addressParam.searchHint;
        poiSelectParam.passengerType = addressParam.passengerType;
        poiSelectParam.managerCallback = addressParam.managerCallback;
        poiSelectParam.getUserInfoCallback = addressParam.getUserInfoCallback;
        poiSelectParam.setCities(addressParam.getCities());

        poiSelectParam.isDisplayTrafficReport = addressParam.isDisplayTrafficReport;

        return poiSelectParam;
    }
}
