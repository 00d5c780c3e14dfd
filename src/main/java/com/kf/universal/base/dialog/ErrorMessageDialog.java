package com.kf.universal.base.dialog;

import android.view.View;

import com.kf.universal.pay.biz.model.ErrorMessage;
import com.kf.universal.pay.onecar.R;

public class ErrorMessageDialog extends CommonDialog {
    public ErrorMessageDialog() {
    }

    /**
     * Only one button is ever shown. cancelBtn wins over confirmBtn, and with neither a plain
     * confirm button just dismisses. getResources needs the fragment attached.
     */
    public void setErrorMessage(ErrorMessage errorMessage) {
        setDetail(errorMessage.message);

        if (errorMessage.cancelBtn != null) { // cancelBtn 优先级高一些
            setButton(errorMessage.cancelBtn.text, errorMessage.cancelBtn.clickListener);
        } else if (errorMessage.confirmBtn != null) {
            setButton(errorMessage.confirmBtn.text, errorMessage.confirmBtn.clickListener);
        } else {
            setButton(getResources().getString(R.string.universal_confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
