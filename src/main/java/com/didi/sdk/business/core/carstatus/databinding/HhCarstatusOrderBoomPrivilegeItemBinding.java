/*
 * Holds the title, content and tag-row views of one privilege item in the boom dialog, resolved by
 * id when the layout is inflated.
 */
package com.didi.sdk.business.core.carstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.sdk.business.core.carstatus.R;
import com.didi.sdk.business.core.carstatus.intercept.widget.TagFlowLayout;

/**
 * The view binding of layout hh_carstatus_order_boom_privilege_item.
 */
public final class HhCarstatusOrderBoomPrivilegeItemBinding {
    private final View root;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TagFlowLayout tagFlowLayout;

    private HhCarstatusOrderBoomPrivilegeItemBinding(View root) {
        this.root = root;
        tvTitle = root.findViewById(R.id.tv_title);
        tvContent = root.findViewById(R.id.tv_content);
        tagFlowLayout = root.findViewById(R.id.tag_flow_layout);
    }

    /**
     * With attachToParent true the root is added to parent at once. With false, parent is used
     * only to build the root's layout params, which is what a RecyclerView adapter needs.
     */
    public static HhCarstatusOrderBoomPrivilegeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new HhCarstatusOrderBoomPrivilegeItemBinding(
                inflater.inflate(R.layout.hh_carstatus_order_boom_privilege_item, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
