package com.kf.universal.base.dialog;

import android.view.View;

import com.didi.sdk.business.api.ContextProviderService;
import com.kf.universal.pay.biz.model.ErrorMessage;
import com.kf.universal.pay.onecar.R;

public class ErrorMessageDialog extends CommonDialog {
    public ErrorMessageDialog() {
    }

    /**
     * Only one button is ever shown. cancelBtn wins over confirmBtn, and with neither a plain
     * confirm button just dismisses. Its text comes from the app's resources, so this works before
     * the dialog is shown, as the setters must be called.
     */
    public void setErrorMessage(ErrorMessage errorMessage) {
        setDetail(errorMessage.message);

        if (errorMessage.cancelBtn != null) { // cancelBtn 优先级高一些
            setButton(errorMessage.cancelBtn.text, errorMessage.cancelBtn.clickListener);
        } else if (errorMessage.confirmBtn != null) {
            setButton(errorMessage.confirmBtn.text, errorMessage.confirmBtn.clickListener);
        } else {
            setButton(ContextProviderService.getInstance().getAppContext().getString(R.string.universal_confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
