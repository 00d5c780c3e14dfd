package com.didi.sdk.business.view;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Shows the app's dialogs on the FragmentManager given; without one there is nowhere to show.
 */
public final class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param priority kept for the callers' ordering; dialogs show as they come
     */
    public void show(FragmentManager manager, DialogFragment dialog, int priority) {
        if (manager == null || manager.isStateSaved()) {
            return;
        }
        dialog.show(manager, dialog.getClass().getName());
    }

    public void showDialog(FragmentManager manager, DialogFragment dialog, int priority) {
        show(manager, dialog, priority);
    }
}
