/*
 * Tidies order state that may have gone stale while the app was in the background, one second
 * after it comes back to the foreground, on the main thread. A rated but unfinished serving order
 * is removed from BroadOrderStore and cancelled, which ends the pass. Otherwise a cached broad
 * order, checked only when the top activity is not reported as foreground, is either answered with
 * a result or handed to expire. Leaving the foreground only logs.
 */
package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.api.AppApi
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.AppLogger
import com.didi.sdk.business.api.ForegroundChecker
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.core.broadorder.store.BroadOrderStore
import com.didi.sdk.business.core.broadorder.util.BroadCacheFixApollo
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.tools.utils.ThreadUtils

class BroadOrderRecovery : AppStateServiceProvider.ForegroundStateChangeListener {
    override fun onForegroundStateChanged(state: Int) {
        // Only the value 1 counts as entering the foreground; every other state goes to the
        // inactive branch.
        if (state == 1) {
            AppLogger.getInstance().info(TAG, "onAppStatChanged to ACTIVE")
            // The 1000 ms delay means serving and cache state are read as they stand a second
            // after the change, not at the callback itself.
            ThreadUtils.MAIN.postDelayed(
                {
                    // 回到前台时，如果服务单已评价但尚未结束，则清理该单
                    val servingManager = ServingManager.getInstance()
                    val info = servingManager.getState().getServingInfo()
                    if (info != null && info.isRated && !servingManager.isFinished) {
                        BroadOrderStore.remove(info.getOrderId())
                        servingManager.getCanceller().cancel(info.getOrderId())
                        // Returning here skips the broad-order cache check for this pass.
                        return@postDelayed
                    }

                    // 处理全局推单
                    val broadOrderManager = BroadOrderManager.getInstance()
                    if (
                        broadOrderManager.hasCache() &&
                            !ForegroundChecker.getInstance()
                                .isForeground(AppApi.getActivityStack().getTopActivity())
                    ) {
                        // 如果过期了，post一个canceled的结果。
                        if (
                            BroadCacheFixApollo.allowClearWhenGlobalPushResult() &&
                                broadOrderManager.getCache().getEntry().isExpired()
                        ) {
                            AppLogger.getInstance()
                                .info(
                                    TAG,
                                    "check broadOrder cache when enter foreground, cache is expired, post canceled"
                                )
                            // The posted result carries only the entry's order id, and this path
                            // needs both the BroadCacheFixApollo switch and an expired entry.
                            broadOrderManager
                                .getCache()
                                .postResult(
                                    BroadOrderStriveResult(
                                        broadOrderManager.getCache().getEntry().getOrderId()
                                    )
                                )
                            // When the switch is off or the entry has not expired, control falls
                            // through and the entry is passed to expire anyway.
                            return@postDelayed
                        }

                        // 否则交由 BroadOrderManager 处理缓存中的推单。
                        broadOrderManager.expire(broadOrderManager.getCache().getEntry())
                    }
                },
                1000
            )
        } else {
            AppLogger.getInstance().info(TAG, "onAppStatChanged to INACTIVE")
        }
    }

    companion object {
        private const val TAG = "BroadOrderRecovery"
    }
}
