/*
 * Declares the actions available during poi selection, keyed by PoiSelectParam: selecting,
 * setting, updating, replacing or clearing a poi, switching mode, setting a record or enabled
 * flag. Its setRecordSwitch passes the requested open state together with the switch widget
 * itself.
 */
package com.sdk.address.address.fortyoneavgyx;

import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

public interface PoiSelectActionListener {
    void onSelect(PoiSelectParam selectParam);

    void onSelectPoi(PoiSelectParam selectParam, RpcPoi poi);

    void updatePoi(PoiSelectParam param, RpcPoi poi);

    void replacePoi(PoiSelectParam param, RpcPoi poi);

    void setMode(int mode);

    void clearPoi(PoiSelectParam param);

    void setPoi(PoiSelectParam selectParam, RpcPoi poi);

    void setRecord(PoiSelectParam selectParam, String record, boolean isSpecial);

    /**
     * The enabled flag applies to the entry described by the given parameters.
     */
    void setEnabled(PoiSelectParam selectParam, boolean enabled);

    /**
     * 设置历史搜索记录展开按钮
     */
    void setRecordSwitch(PoiSelectParam param, boolean isOpen, SearchRecordSwitchView switchView);

}
