package com.sdk.address.address.fortyoneavgyx;

import android.content.Context;

import com.sdk.poibase.PoiSelectParam;

/**
 * Drives the address page; keeps the select param that the last batch change applied to.
 */
class AddressPresenter {
    final Context context;
    final AddressView view;
    PoiSelectParam appliedParam;

    AddressPresenter(Context context, AddressView view) {
        this.context = context;
        this.view = view;
    }

    void applyBatch(PoiSelectParam param) {
        appliedParam = param;
    }
}
