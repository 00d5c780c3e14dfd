/*
 * Builds a JSON body that is always empty, whatever fields the params object holds. The request
 * counts as valid whenever params is non-null.
 */
package com.unionpay.tsmservice.mi.request.json;

import com.unionpay.tsmservice.mi.request.QueryVendorPayStatusForAddingCardRequestParams;

import org.json.JSONObject;

public class QueryVendorPayStatusForAddingCardJsonRequest extends JsonRequest {


    public QueryVendorPayStatusForAddingCardJsonRequest(QueryVendorPayStatusForAddingCardRequestParams params) {
        super(params);
    }

    @Override
    public JSONObject buildJson() {
        return new JSONObject();
    }

    @Override
    public boolean isValid() {
        return params != null;
    }
}
