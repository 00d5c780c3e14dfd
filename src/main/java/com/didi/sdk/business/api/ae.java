package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * Toggle reads, under the names its callers use.
 */
public final class ae {
    private static final ae INSTANCE = new ae();

    public static ae fortyonerrwxdazg() {
        return INSTANCE;
    }

    public ToggleRead fortyonerrwxdazg(String name) {
        return new ToggleRead(Apollo.getToggle(name));
    }

    public static final class ToggleRead {
        private final IToggle toggle;

        ToggleRead(IToggle toggle) {
            this.toggle = toggle;
        }

        public boolean fortyoneavgyx() {
            return toggle.allow();
        }

        public ParamRead fortyonebzmypc() {
            return new ParamRead(toggle);
        }
    }

    public static final class ParamRead {
        private final IToggle toggle;

        ParamRead(IToggle toggle) {
            this.toggle = toggle;
        }

        public int fortyonerrwxdazg(String key, int defaultValue) {
            return toggle.getExperiment().getParam(key, defaultValue);
        }
    }
}
