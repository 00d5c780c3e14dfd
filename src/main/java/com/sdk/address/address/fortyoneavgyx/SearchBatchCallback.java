/*
 * Handles the reply to a request that opens or closes the search-record switch on behalf of a
 * SearchRecordPresenter. It mirrors AddressBatchCallback step for step, but talks to a different
 * presenter type. Either outcome first dismisses the progress dialog. A null result, a nonzero
 * errno or an IOException shows a failure toast and restores the switch. A zero errno applies the
 * stored parameters through the presenter.
 */
package com.sdk.address.address.fortyoneavgyx;

import com.didi.sdk.util.ToastHelper;
import com.sdk.address.R;
import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.HttpCallback;
import com.sdk.poibase.model.HttpResultBase;

import java.io.IOException;

class SearchBatchCallback implements HttpCallback<HttpResultBase> {
    /**
     * State the user asked for; the switch is reset to !open when the request does not succeed.
     */
    final boolean open;
    final SearchRecordSwitchView switchView;
    final SearchRecordPresenter presenter;
    final PoiSelectParam param;

    SearchBatchCallback(SearchRecordPresenter searchRecordPresenter, boolean z, PoiSelectParam poiSelectParam, SearchRecordSwitchView searchRecordSwitchView) {
        this.presenter = searchRecordPresenter;
        this.open = z;
        this.param = poiSelectParam;
        this.switchView = searchRecordSwitchView;
    }

    @Override
    public void onSuccess(HttpResultBase httpResultBase) {
        presenter.view.dismissProgressDialog();
        if (httpResultBase == null || httpResultBase.errno != 0) {
            if (open) {
                ToastHelper.showToast(presenter.context, R.string.search_record_batch_open_fail);
            } else {
                ToastHelper.showToast(presenter.context, R.string.search_record_batch_close_fail);
            }
            // Flips the switch back so it again shows the state from before the request.
            switchView.setSwitchBtn(!open);

        } else {
            // A success toast appears only for opening; closing succeeds without one.
            if (open) {
                ToastHelper.showToast(presenter.context, R.string.search_record_batch_success);
            }
            // The stored parameters are applied only after a zero errno.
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
