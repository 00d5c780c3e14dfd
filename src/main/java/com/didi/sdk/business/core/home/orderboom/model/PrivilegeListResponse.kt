/*
 * Network reply whose data holds the privilege items, each with a title, value, subtitle and jump
 * url. Both data and list may be null.
 */
package com.didi.sdk.business.core.home.orderboom.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The privileges of a boom range.
 */
class PrivilegeListResponse : BaseNetResponse() {
    var data: PrivilegeData? = null

    class PrivilegeData {
        var list: List<PrivilegeChildItem>? = null

        class PrivilegeChildItem(val title: String?, val value: String?, val subtitle: String?, val jumpUrl: String?)
    }
}
