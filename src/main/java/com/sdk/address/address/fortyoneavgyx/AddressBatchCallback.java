/*
 * Handles the server reply to a request that opens or closes the search-record switch, reporting
 * the outcome through toasts and the AddressPresenter. It keeps the requested state, the select
 * parameters and the switch widget given by its creator. Both success and failure first dismiss
 * the presenter's progress dialog. On failure the switch is flipped back; on success the stored
 * parameters go to the presenter's applyBatch.
 */
package com.sdk.address.address.fortyoneavgyx;

import com.didi.sdk.util.ToastHelper;
import com.sdk.address.R;
import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.HttpCallback;
import com.sdk.poibase.model.HttpResultBase;

import java.io.IOException;

class AddressBatchCallback implements HttpCallback<HttpResultBase> {
    /**
     * Requested switch state; every failure path sets the button to its opposite, which undoes the
     * user's toggle.
     */
    final boolean open;
    final SearchRecordSwitchView switchView;
    final AddressPresenter presenter;
    final PoiSelectParam param;

    AddressBatchCallback(AddressPresenter addressPresenter, boolean z, PoiSelectParam poiSelectParam, SearchRecordSwitchView searchRecordSwitchView) {
        this.presenter = addressPresenter;
        this.open = z;
        this.param = poiSelectParam;
        this.switchView = searchRecordSwitchView;
    }

    @Override
    public void onSuccess(HttpResultBase httpResultBase) {
        presenter.view.dismissProgressDialog();
        // A null body counts as failure, just like a nonzero errno.
        if (httpResultBase == null || httpResultBase.errno != 0) {
            if (open) {
                ToastHelper.showToast(presenter.context, R.string.search_record_batch_open_fail);
            } else {
                ToastHelper.showToast(presenter.context, R.string.search_record_batch_close_fail);
            }
            switchView.setSwitchBtn(!open);

        } else {
            // Only opening shows a success toast; a successful close is silent.
            if (open) {
                ToastHelper.showToast(presenter.context, R.string.search_record_batch_success);
            }
            presenter.applyBatch(param);
        }
    }

    @Override
    public void onFailure(IOException iOException) {
        presenter.view.dismissProgressDialog();
        switchView.setSwitchBtn(!open);
        if (open) {
            ToastHelper.showToast(presenter.context, R.string.search_record_batch_open_fail);
        } else {
            ToastHelper.showToast(presenter.context, R.string.search_record_batch_close_fail);
        }
    }
}
