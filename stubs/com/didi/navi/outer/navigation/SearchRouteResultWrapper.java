package com.didi.navi.outer.navigation;

/**
 * Stand-in for the navigation engine's route search result: it holds the data and extra given.
 */
public class SearchRouteResultWrapper {
    public final byte[] data;
    public final String extra;

    private SearchRouteResultWrapper(Builder builder) {
        data = builder.data;
        extra = builder.extra;
    }

    public static class Builder {
        private byte[] data;
        private String extra;

        public Builder setData(byte[] data) {
            this.data = data;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public SearchRouteResultWrapper build() {
            return new SearchRouteResultWrapper(this);
        }
    }
}
