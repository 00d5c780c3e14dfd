package com.didi.sdk.business.api;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialogs that the server asks the app to show: what they say and the factory that makes them.
 */
public interface DialogServiceProvider {
    interface DialogFactory {
        DialogFragment create(DialogInfo dialogInfo);
    }

    class DialogInfo {
        public String title;
        public String content;
        public List<DialogButtonInfo> buttons = new ArrayList<>();

        public static class DialogButtonInfo {
            public String text;
            /**
             * The url that a tap opens; empty when the tap only closes the dialog.
             */
            public String scheme;
        }
    }
}
