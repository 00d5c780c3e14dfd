/*
 * Wraps the state-detection head-icon item: its inflated root and its single NetImageView. The
 * image view is looked up by id once, so binding code does not search the tree again.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.NetImageView;

/**
 * The view binding of layout hh_state_detection_item_commom_head_icon.
 */
public final class HhStateDetectionItemCommomHeadIconBinding {
    private final View root;
    public final NetImageView ivHeadIcon;

    private HhStateDetectionItemCommomHeadIconBinding(View root) {
        this.root = root;
        ivHeadIcon = root.findViewById(R.id.iv_head_icon);
    }

    /**
     * attachToParent decides whether the root is added to parent now. parent is also what the
     * root's layout params are built from.
     */
    public static HhStateDetectionItemCommomHeadIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new HhStateDetectionItemCommomHeadIconBinding(inflater.inflate(R.layout.hh_state_detection_item_commom_head_icon, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
