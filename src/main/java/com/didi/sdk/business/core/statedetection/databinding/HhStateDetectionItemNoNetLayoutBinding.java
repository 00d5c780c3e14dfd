/*
 * Exposes the no-network card's title, content and button views, found by id once when the layout
 * is inflated. The button is a plain TextView, so its text and click handler are set through that
 * field.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.didi.sdk.business.core.statedetection.R;

/**
 * The view binding of layout hh_state_detection_item_no_net_layout.
 */
public final class HhStateDetectionItemNoNetLayoutBinding {
    private final View root;
    public final TextView title;
    public final TextView content;
    public final TextView button;

    private HhStateDetectionItemNoNetLayoutBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.title);
        content = root.findViewById(R.id.content);
        button = root.findViewById(R.id.button);
    }

    public static HhStateDetectionItemNoNetLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A root inflated without attaching must be added by the caller, for example by a
        // RecyclerView.
        return new HhStateDetectionItemNoNetLayoutBinding(inflater.inflate(R.layout.hh_state_detection_item_no_net_layout, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
