package com.didi.sdk.business.core.locationreport.api.interfaces

/**
 * 定位信息上报监听器
 */
fun interface IReportListener {
    /**
     * 定位上报时的回调
     */
    fun onReport()
}
