package com.sdk.poibase;

import com.sdk.poibase.ResultCallback;
import com.sdk.poibase.model.recsug.RpcRecSug;

/**
 * The result arrives through the ResultCallback, not as a return value.
 */
public interface RecSugListener {
    /**
     * @param addressParamStr 地址参数字符串
     * @param listener 结果回调
     */
    void fetchRecSug(String addressParamStr, ResultCallback<RpcRecSug> listener);
}
