package com.didi.sdk.tools.widgets;

import androidx.fragment.app.DialogFragment;

/**
 * The base of the app's dialogs.
 */
public class BaseDialogFragment extends DialogFragment {
}
