package com.didi.sdk.business.core.home.orderboom.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The order-boom chart of the day: the boom ranges and their privileges.
 */
class PrivilegeChartResponse : BaseNetResponse() {
    var data: List<BoomRange>? = null

    class BoomRange(val boomDate: String?, val boomRange: String?, val title: String?)
}
