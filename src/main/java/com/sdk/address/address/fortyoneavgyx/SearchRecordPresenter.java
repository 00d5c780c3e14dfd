package com.sdk.address.address.fortyoneavgyx;

import android.content.Context;

/**
 * Drives the search-record page the same way AddressPresenter drives the address page.
 */
class SearchRecordPresenter extends AddressPresenter {
    SearchRecordPresenter(Context context, AddressView view) {
        super(context, view);
    }
}
