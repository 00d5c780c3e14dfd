/*
 * Copies the fields of a RealNameAuthenticationRequestParams into a flat JSON object keyed by
 * names from Constants, and checks that merchant id and user name are present. buildJson does not
 * call getParamsJson, so the params' extra string is not part of the result.
 */
package com.unionpay.tsmservice.mi.request.json;

import android.text.TextUtils;

import com.unionpay.tsmservice.mi.data.Constants;
import com.unionpay.tsmservice.mi.request.RealNameAuthenticationRequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameAuthenticationJsonRequest extends JsonRequest {


    public RealNameAuthenticationJsonRequest(RealNameAuthenticationRequestParams params) {
        super(params);
    }

    @Override
    public JSONObject buildJson() throws JSONException {
        // JSONObject.put with a null value removes the key instead of storing null, so a getter
        // that returns null leaves its key out of the result. The cast throws ClassCastException
        // if params is some other RequestParams type.
        JSONObject data = new JSONObject();

        data.put(Constants.userName, ((RealNameAuthenticationRequestParams) params).getUserName());
        data.put(Constants.merchantId, ((RealNameAuthenticationRequestParams) params).getMerchantId());
        data.put(Constants.walletPhoneNo, ((RealNameAuthenticationRequestParams) params).getWalletPhoneNo());
        data.put(Constants.simNum, ((RealNameAuthenticationRequestParams) params).getSimNum());

        data.put(Constants.simNo, ((RealNameAuthenticationRequestParams) params).getSimNo());
        data.put(Constants.simNo2, ((RealNameAuthenticationRequestParams) params).getSimNo2());
        data.put(Constants.rootFlag, ((RealNameAuthenticationRequestParams) params).getRootFlag());
        data.put(Constants.sessionId, ((RealNameAuthenticationRequestParams) params).getSessionId());
        data.put(Constants.scene, ((RealNameAuthenticationRequestParams) params).getScene());

        data.put(Constants.userRealName, ((RealNameAuthenticationRequestParams) params).getUserRealName());
        data.put(Constants.userIDCard, ((RealNameAuthenticationRequestParams) params).getUserIDCard());

        return data;
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(((RealNameAuthenticationRequestParams) params).getMerchantId())
                && !TextUtils.isEmpty(((RealNameAuthenticationRequestParams) params).getUserName());
    }
}
