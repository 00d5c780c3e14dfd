/*
 * Base for request builders that turn a RequestParams into JSON. Subclasses supply buildJson and
 * isValid, while getParamsJson parses the params' extra string into a JSONObject.
 */
package com.unionpay.tsmservice.mi.request.json;

import android.text.TextUtils;

import com.unionpay.tsmservice.mi.request.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonRequest {
    protected RequestParams params;

    public JsonRequest(RequestParams params) {
        this.params = params;
    }

    /**
     * Throws IllegalArgumentException when params is null. A non-empty extra string that is not
     * valid JSON makes the JSONObject constructor throw JSONException.
     */
    public JSONObject getParamsJson() throws JSONException {
        RequestParams requestParams = params;
        if (requestParams == null) {
            throw new IllegalArgumentException("target is null");
        }

        String extra = requestParams.getExtra();

        // Parse the extra JSON string when present, otherwise start from an empty object
        JSONObject extraJson;
        if (!TextUtils.isEmpty(extra)) {
            extraJson = new JSONObject(extra);
        } else {
            extraJson = new JSONObject();
        }
        return extraJson;
    }

    public abstract JSONObject buildJson() throws JSONException ;


    public abstract boolean isValid();

    public RequestParams getParams() {
        return params;
    }
}
