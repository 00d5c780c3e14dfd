package com.sdk.address.address.confirm.search.widget;

import android.content.Context;
import android.widget.Switch;

/**
 * The switch that turns search records on or off.
 */
public class SearchRecordSwitchView extends Switch {
    public SearchRecordSwitchView(Context context) {
        super(context);
    }

    public void setSwitchBtn(boolean on) {
        setChecked(on);
    }
}
