/*
 * Subclasses LinearLayoutManager with only the context constructor, so it keeps the default
 * vertical, non-reversed layout.
 */
package com.didi.sdk.tools.widgets.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The app's vertical list layout.
 */
public class KfLinearLayoutManager extends LinearLayoutManager {
    public KfLinearLayoutManager(Context context) {
        super(context);
    }
}
