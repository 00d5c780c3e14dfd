/*
 * Holds the title, value and subtitle text views of a privilege child item. They are found by id
 * once at inflation, so binding code does not search the tree again.
 */
package com.didi.sdk.business.core.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.sdk.business.core.home.R;

/**
 * The view binding of layout hh_home_layout_privilege_child_common_item.
 */
public final class HhHomeLayoutPrivilegeChildCommonItemBinding {
    private final View root;
    public final TextView tvTitle;
    public final TextView tvValue;
    public final TextView tvSubtitle;

    private HhHomeLayoutPrivilegeChildCommonItemBinding(View root) {
        this.root = root;
        tvTitle = root.findViewById(R.id.tv_title);
        tvValue = root.findViewById(R.id.tv_value);
        tvSubtitle = root.findViewById(R.id.tv_subtitle);
    }

    /**
     * With attachToParent true the root is added to parent at once. With false, parent only
     * supplies the root's layout params.
     */
    public static HhHomeLayoutPrivilegeChildCommonItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new HhHomeLayoutPrivilegeChildCommonItemBinding(
                inflater.inflate(R.layout.hh_home_layout_privilege_child_common_item, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
