/*
 * Sends three order-boom requests: a chart query, a privilege list for a given date and range, and
 * a notice subscription for that date and range. Each method switches to the IO dispatcher, builds
 * a NetParam from a path, its own fields, the current city id and the shared CommonParams, then
 * passes it to NetService together with the caller's callback. The suspend functions return Unit,
 * so results reach the caller only through that callback. No state is kept between calls.
 */
package com.didi.sdk.business.core.home.api

import com.didi.sdk.business.api.CityHolder
import com.didi.sdk.business.api.CommonParams
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeChartResponse
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetService
import com.didi.sdk.foundation.tools.PushSwitches
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderBoomBiz {
    suspend fun requestPrivilegeChart(callback: NetRequestCallback<PrivilegeChartResponse>) {
        withContext(Dispatchers.IO) {
            // The city id is read on every call, so a change of city is used by the next request
            // without rebuilding this object.
            val param = NetParam.Builder().setPath("dOrderBoom")
                    .addParam("city_id", CityHolder.getInstance().cityId)
                    .addParams(CommonParams.getInstance().params)
                    .build()
            NetService.getInstance().request(param, callback)
        }
    }

    suspend fun requestPrivilegeList(boomDate: String,
                                     boomRange: String,
                                     callback: NetRequestCallback<PrivilegeListResponse>) {
        withContext(Dispatchers.IO) {
            // boomDate and boomRange go into the request as given, with no checks for empty or
            // malformed values.
            val param = NetParam.Builder().setPath("dOrderBoomPrivilege")
                    .addParam("boom_date", boomDate)
                    .addParam("boom_range", boomRange)
                    .addParam("city_id", CityHolder.getInstance().cityId)
                    .addParams(CommonParams.getInstance().params)
                    .build()
            NetService.getInstance().request(param, callback)
        }
    }

    suspend fun requestAddNotice(boomDate: String,
                                 boomRange: String,
                                 callback: NetRequestCallback<BaseNetResponse>) {
        withContext(Dispatchers.IO) {
            // The push permission is sent as a number, not a boolean: allowed gives
            // is_allow_out_push=1, otherwise 0.
            val allowOutPush = if (PushSwitches.isAllowOutPush()) 1 else 0
            val param = NetParam.Builder().setPath("dOrderBoomNotice")
                    .addParam("is_allow_out_push", allowOutPush)
                    .addParam("boom_date", boomDate)
                    .addParam("boom_range", boomRange)
                    .addParam("city_id", CityHolder.getInstance().cityId)
                    .addParams(CommonParams.getInstance().params)
                    .build()
            NetService.getInstance().request(param, callback)
        }
    }
}
