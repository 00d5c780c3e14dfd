/*
 * Declares the data operations behind poi selection, keyed by a PoiSelectParam: loading
 * recommendations and a title, fetching common data by title, binding a poi and updating a record.
 */
package com.sdk.address.address.model;

import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.ResultCallback;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.recsug.RpcRecSug;

public interface PoiSelectModel {
    void loadRecSug(PoiSelectParam param, ResultCallback<RpcRecSug>callback);


    void loadRecSugs(PoiSelectParam param, ResultCallback<RpcRecSug> callback);

    void loadRecSugs(PoiSelectParam param, RpcPoi poi, ResultCallback<RpcRecSug> callback);

    void loadTitle(PoiSelectParam param, ResultCallback<String> callback);

    /**
     * Returns its result directly instead of through a callback.
     */
    RpcCommon fetchCommon(String title);


    /**
     * Takes no callback, so nothing is reported back to the caller.
     */
    void bindPoi(PoiSelectParam param, RpcPoi poi);

    void updateRecord(PoiSelectParam param, RpcPoi poi, ResultCallback<HttpResultBase>callback);
}
