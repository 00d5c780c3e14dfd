package com.didi.sdk.tools.widgets;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * The base of the app's dialogs: their content, with no title band above it.
 */
public class BaseDialogFragment extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }
}
