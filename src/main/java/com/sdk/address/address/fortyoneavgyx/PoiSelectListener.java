/*
 * Declares the poi-selection callbacks keyed by PoiSelectParam. Every method here also appears in
 * PoiSelectActionListener, which adds replacePoi, setMode and setEnabled, although neither
 * interface extends the other.
 */
package com.sdk.address.address.fortyoneavgyx;

import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

public interface PoiSelectListener {

    void onSelect(PoiSelectParam selectParam);

    void onSelectPoi(PoiSelectParam selectParam, RpcPoi poi);

    void updatePoi(PoiSelectParam param, RpcPoi poi);

    void clearPoi(PoiSelectParam param);

    void setPoi(PoiSelectParam selectParam, RpcPoi poi);

    void setRecord(PoiSelectParam selectParam, String record, boolean isSpecial);

    /**
     * 设置历史搜索记录展开按钮
     */
    void setRecordSwitch(PoiSelectParam param, boolean isOpen, SearchRecordSwitchView switchView);
}
