package com.didi.navi.outer.navigation;

/**
 * Stand-in for the navigation engine's callbacks.
 */
public interface NaviCallbacks {
    interface SearchRouteCallback {
        void onSearchStart();

        void onSearchResult(SearchRouteResultWrapper result);
    }
}
