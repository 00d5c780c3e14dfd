package com.didi.onehybrid.container;

import android.content.Context;
import android.webkit.WebView;

import java.util.HashSet;
import java.util.Set;

/**
 * The hybrid container's web view: it keeps the names of the JavaScript bridges it gives its page.
 */
public class FusionWebView extends WebView {
    private final Set<String> bridges = new HashSet<>();

    public FusionWebView(Context context) {
        super(context);
    }

    @Override
    public void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
        bridges.add(name);
    }

    /**
     * Lets go of the bridges, so that their objects no longer outlive the page.
     */
    public void release() {
        bridges.clear();
    }
}
