package com.kf.universal.pay.biz.model;

import android.view.View;

/**
 * An error to show the payer: its text and at most one button that matters.
 */
public class ErrorMessage {
    public String message;
    public Button cancelBtn;
    public Button confirmBtn;

    public static class Button {
        public String text;
        public View.OnClickListener clickListener;

        public Button(String text, View.OnClickListener clickListener) {
            this.text = text;
            this.clickListener = clickListener;
        }
    }
}
