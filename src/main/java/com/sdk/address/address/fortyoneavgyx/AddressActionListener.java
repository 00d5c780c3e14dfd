/*
 * Declares the actions a caller can perform on an address entry identified by an AddressParam:
 * selecting it, setting, updating, replacing or clearing its poi, setting a record title or
 * enabled flag, and switching mode.
 */
package com.sdk.address.address.fortyoneavgyx;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.model.HttpCallback;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;

public interface AddressActionListener {

    void onSelect(AddressParam selectParam);

    void onSelectPoi(AddressParam selectParam, RpcPoi poi);

    void updatePoi(AddressParam param, RpcPoi poi);

    void replacePoi(AddressParam param, RpcPoi poi);

    void setMode(int mode);

    void clearAddress(AddressParam selectParam);

    void setPoi(AddressParam selectParam, RpcPoi poi);

    /**
     * Overload of setPoi that also takes an HttpCallback for the request's result.
     */
    void setPoi(AddressParam selectParam, RpcPoi poi, HttpCallback<HttpResultBase> callback);

    void setRecord(AddressParam selectParam, String title, boolean isSpecial);

    void setEnabled(AddressParam selectParam, boolean enabled);
}
