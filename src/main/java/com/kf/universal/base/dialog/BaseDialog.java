/*
 * Runs a dialog fragment's show and dismiss later on the main thread through one Handler, so each
 * call drops any show or dismiss still queued. Showing does nothing once the manager has saved its
 * state. Otherwise it removes another dialog holding the same tag and commits with state loss
 * allowed. Plain dismiss takes the same deferred path as dismissAllowingStateLoss.
 */
package com.kf.universal.base.dialog;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class BaseDialog extends DialogFragment {
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void show(final FragmentManager manager, String tag) {
        // A null or empty tag falls back to "dialog", so all untagged dialogs share that one tag.
        final String finalTag = TextUtils.isEmpty(tag) ? "dialog" : tag;
        // Clearing queued runnables means that when show and dismiss are called in quick
        // succession, only the later request runs.
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!manager.isStateSaved()) {
                    Fragment prev = manager.findFragmentByTag(finalTag);
                    // When this dialog already holds the tag, it is not added a second time.
                    if (prev != BaseDialog.this) {
                        if (prev != null && prev instanceof DialogFragment) {
                            ((DialogFragment)prev).dismissAllowingStateLoss();
                        }
                        FragmentTransaction ft = manager.beginTransaction();
                        ft.add(BaseDialog.this, finalTag);
                        ft.commitAllowingStateLoss();
                    }
                }
            }
        });
    }

    @Override
    public void dismissAllowingStateLoss() {
        // This also cancels a show that is still pending, so dismissing before the post runs
        // leaves the dialog unshown.
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception from the underlying dismiss is swallowed, so a failed dismiss
                    // does not propagate to the caller.
                    BaseDialog.super.dismissAllowingStateLoss();
                } catch (Exception e) {
                    // ignored.
                }
            }
        });
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }
}
