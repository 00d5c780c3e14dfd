/*
 * Exposes the views of the hot-map recommendation card: the card root, head image, title and the
 * RecyclerView of recommended items. Each is resolved by id once when the layout is inflated. root
 * is what getRoot returns and what gets attached, while cardRoot is whichever view carries the
 * card_root id within it.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.didi.sdk.business.core.statedetection.R;
import com.didi.sdk.tools.widgets.NetImageView;

/**
 * The view binding of layout hh_state_detection_item_common_hotmap_recommend_card_layout.
 */
public final class HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding {
    private final View root;
    public final View cardRoot;
    public final NetImageView ivHeadIcon;
    public final TextView tvTitle;
    public final RecyclerView rvRecommend;

    private HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding(View root) {
        this.root = root;
        cardRoot = root.findViewById(R.id.card_root);
        ivHeadIcon = root.findViewById(R.id.iv_head_icon);
        tvTitle = root.findViewById(R.id.tv_title);
        rvRecommend = root.findViewById(R.id.rv_recommend);
    }

    public static HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inside a RecyclerView, pass false for attachToParent, because the RecyclerView attaches
        // item views itself.
        return new HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding(inflater.inflate(R.layout.hh_state_detection_item_common_hotmap_recommend_card_layout, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
