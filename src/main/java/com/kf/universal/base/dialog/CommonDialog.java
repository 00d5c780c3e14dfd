/*
 * Shows a full-width dialog pinned to the bottom of the screen, with an optional title, a detail
 * text, one action button and a close view. Callers must set the detail, title and button through
 * the setters before the view is created, because setupViews reads those fields once during
 * onViewCreated. Later setter calls do not change a dialog that is already shown. The button and
 * the close view both end by dismissing through BaseDialog's deferred path.
 */
package com.kf.universal.base.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.kf.universal.pay.onecar.R;

public class CommonDialog extends BaseDialog {
    private View closeView; // 关闭底部弹窗
    private TextView detailView;
    private TextView buttonView;
    private TextView titleView;

    private String detail;
    private String buttonText;
    private String title;
    /**
     * May be null, in which case the button only dismisses the dialog.
     */
    private OnClickListener buttonClickListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog can return null, and then all window setup is skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            // A window feature must be requested before the dialog's content is set, which is why
            // this runs in onCreateView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background leaves the inflated layout to draw its own
            // background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.universal_pay_common_dialog_anim_style;
        }
        return inflater.inflate(R.layout.universal_pay_common_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        setupViews();
    }

    private void bindViews(View view) {
        closeView = view.findViewById(R.id.universal_common_dialog_close);
        titleView = view.findViewById(R.id.universal_common_dialog_title);
        detailView = view.findViewById(R.id.universal_common_dialog_detail);
        buttonView = view.findViewById(R.id.universal_common_dialog_btn);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setupViews() {
        // A null buttonText leaves the button with no text rather than failing.
        buttonView.setText(buttonText);
        buttonView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListener != null) {
                    // The caller's listener runs first, then the dialog dismisses whether or not a
                    // listener was set.
                    buttonClickListener.onClick(v);
                }
                dismiss();
            }
        });
        detailView.setText(detail);
        // A null or empty title hides the title view with GONE, so it takes no space.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else
            titleView.setVisibility(View.GONE);
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setButton(String text, OnClickListener listener) {
        buttonText = text;
        buttonClickListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            // The screen width is read here because the window is sized in onStart. The dialog is
            // then stretched to that width and anchored to the bottom, with its height following
            // the content.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            dialog.getWindow().setLayout(outMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Callback shape that hands back a dialog fragment together with an integer response code.
     */
    public interface ResultCallback {
        public void onResult(DialogFragment dialogFragment, int responseCode);
    }
}
