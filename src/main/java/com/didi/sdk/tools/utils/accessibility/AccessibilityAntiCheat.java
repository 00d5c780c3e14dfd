/*
 * Each view in a Config gets an accessibility delegate. That delegate turns down ACTION_CLICK
 * requests by returning false, so the click is never performed. Every other accessibility action
 * goes on to the default handling. A Config comes from its Builder.
 */
package com.didi.sdk.tools.utils.accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps accessibility services from pressing the given views: clicks they perform are dropped,
 * while the driver's own taps still work.
 */
public final class AccessibilityAntiCheat {
    private AccessibilityAntiCheat() {
    }

    public static void start(Config config) {
        for (View view : config.views) {
            // This replaces any delegate the view already had, so start on a view that has its own
            // delegate removes it.
            view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public boolean performAccessibilityAction(View host, int action, Bundle args) {
                    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                        return false;
                    }
                    return super.performAccessibilityAction(host, action, args);
                }
            });
        }
    }

    public static final class Config {
        final List<View> views;

        private Config(List<View> views) {
            this.views = views;
        }

        public static final class Builder {
            private List<View> views = new ArrayList<>();

            public Builder setViews(ArrayList<View> views) {
                // The list is copied, so later changes to the caller's list do not reach the
                // Config. Without setViews, the Config holds an empty list and start does nothing.
                this.views = new ArrayList<>(views);
                return this;
            }

            public Config build() {
                return new Config(views);
            }
        }
    }
}
