/*
 * Reward-list model, where Head holds the header's title and its jump link.
 */
package com.didi.sdk.business.core.home.model

class HomeRewardInfo {
    class Data {
        data class Head(val title: String?, val jumpText: String?, val jumpUrl: String?)
    }
}
