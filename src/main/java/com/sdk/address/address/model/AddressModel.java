/*
 * Declares the data operations for an address screen, each taking an AddressParam: loading
 * recommendations, titles and common entries, and updating or saving a record or the switch
 * status. Most members report through a ResultCallback. fetchCommon instead returns its value
 * directly, and saveRecord uses an HttpCallback.
 */
package com.sdk.address.address.model;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.ResultCallback;
import com.sdk.poibase.model.HttpCallback;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.recsug.RpcRecSug;

public interface AddressModel {

    void loadRecSug(AddressParam addressParam, ResultCallback<RpcRecSug> callback);


    void loadTitle(AddressParam param, RpcPoi poi, ResultCallback<String> callback);

    void loadCommon(AddressParam param, ResultCallback<RpcCommon> callback);

    void loadCommon(AddressParam param, RpcPoi poi, ResultCallback<RpcCommon> callback);

    void updateRecord(AddressParam param, RpcPoi poi, ResultCallback<HttpResultBase> callback);

    /**
     * The only member that returns its result directly, looked up by title, rather than through a
     * callback.
     */
    RpcCommon fetchCommon(String title);

    void loadRecSugs(AddressParam param, ResultCallback<RpcRecSug> callback);

    void loadRecSugs(AddressParam param, RpcPoi poi, ResultCallback<RpcRecSug> callback);

    /**
     * Reports through an HttpCallback, unlike updateRecord and updateSwitch, which use a
     * ResultCallback.
     */
    void saveRecord(AddressParam param, RpcPoi poi, HttpCallback<HttpResultBase> callback);

    /**
     * The three loadCommon overloads differ only in taking a poi, a title or neither as an extra
     * argument.
     */
    void loadCommon(AddressParam param, String title, ResultCallback<RpcCommon> callback);

    void updateSwitch(AddressParam param, boolean status, ResultCallback<HttpResultBase> callback);
}
