/*
 * Gives typed access to the views of the order-boom intercept dialog, each looked up by id once
 * when the layout is inflated.
 */
package com.didi.sdk.business.core.carstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.didi.sdk.business.core.carstatus.R;
import com.didi.sdk.tools.widgets.MaxHeightRecyclerView;

/**
 * The view binding of layout hh_carstatus_order_boom_intercept_dialog.
 */
public final class HhCarstatusOrderBoomInterceptDialogBinding {
    private final View root;
    public final View closeButton;
    public final TextView countDownText;
    public final MaxHeightRecyclerView recyclerView;
    public final TextView hhLeftButton;
    public final TextView hhRightButton;

    /**
     * Each field holds whatever findViewById returns, so an id missing from the layout leaves that
     * field null.
     */
    private HhCarstatusOrderBoomInterceptDialogBinding(View root) {
        this.root = root;
        closeButton = root.findViewById(R.id.close_button);
        countDownText = root.findViewById(R.id.count_down_text);
        recyclerView = root.findViewById(R.id.recycler_view);
        hhLeftButton = root.findViewById(R.id.hh_left_button);
        hhRightButton = root.findViewById(R.id.hh_right_button);
    }

    public static HhCarstatusOrderBoomInterceptDialogBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the root's layout_
        // attributes have no parent to resolve against until the caller adds it somewhere.
        return new HhCarstatusOrderBoomInterceptDialogBinding(
                inflater.inflate(R.layout.hh_carstatus_order_boom_intercept_dialog, null, false));
    }

    public View getRoot() {
        return root;
    }
}
