/*
 * Holds the fields of a saved-place entry and turns them into a request parameter map, layered on
 * the common base parameters from CommonParam.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

public class PoiDeleteParam extends CommonParam {
    public String passengerId;//乘客Id
    public int cityId;//城市id
    public String displayName;//标签名
    public String address;//具体地址
    public double lat;//纬度
    public double lng;//经度
    public int placeType;//常去地址标签类型
    public String srcTag;//服务端过来描述字段
    public String poiId;//poi id


    /**
     * Starts from getBaseParams and adds each field under its wire key. Null fields are put as
     * null values rather than left out, and numeric fields go in boxed.
     */
    public Map<String,Object> getParams(Context context) {
        //没有userId时用passenger_id代替
        Map<String,Object> params = getBaseParams(context);
        params.put("api_version","1.0.1");
        params.put("passenger_id",passengerId);
        params.put("city_id",cityId);
        // user_id prefers the inherited userId, falls back to passengerId, and is left out when
        // both are empty. For example, an empty userId with passengerId "p1" gives user_id "p1".
        if(!TextUtils.isEmpty(userId)) {
            params.put("user_id",userId);
        } else if(!TextUtils.isEmpty(passengerId)) {
            params.put("user_id",passengerId);
        }
        params.put("displayname",displayName);
        params.put("address",address);
        params.put("lat",lat);
        params.put("lng",lng);
        params.put("poiid",poiId);
        params.put("place_type",placeType);
        params.put("srctag",srcTag);
        return params;
    }

	@Override
	public String toString() {
		return "PoiDeleteParam{" +
				"passengerId='" + passengerId + '\'' +
				", cityId='" + cityId + '\'' +
				", displayName='" + displayName + '\'' +
				", address='" + address + '\'' +
				", lat=" + lat +
				", lng=" + lng +
				", placeType=" + placeType +
				", srcTag=" + srcTag +
				", poiId='" + poiId + '\'' +
				'}';
	}
}
