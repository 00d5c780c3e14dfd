package com.didi.sdk.business.core.assistantwindow.api.model

/**
 * The order-boom times of the day (seconds of server time), and how long before each one it is
 * announced as coming.
 */
data class OrderBoomConf(val timeDiff: Long? = null, val boomRanges: List<BoomRange>? = null) {
    data class BoomRange(val start: Long? = null, val end: Long? = null)
}
