package com.didi.sdk.business.core.home.model

/**
 * The cards of the home page as the server sends them.
 */
class HomePageInfo {
    data class HeaderInfo(val title: String?, val subTitle: String?)

    data class ServInfo(val title: String?, val content: String?)
}
