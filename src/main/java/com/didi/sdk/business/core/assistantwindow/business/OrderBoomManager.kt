/*
 * Maps server time onto the configured boom ranges and reports NONE, ORDER_BOOM_COMING or
 * ORDER_BOOMING to the listener. refreshConfig stores a changed config on the main thread and runs
 * a check. Each check cancels the pending task, picks the range, reports a state and, unless the
 * last range has ended, reschedules the same Runnable for the next boundary, so at most one check
 * stays pending.
 */
package com.didi.sdk.business.core.assistantwindow.business

import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.ServerTimeManager
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf
import com.didi.sdk.business.core.assistantwindow.model.BusinessSubState
import com.didi.sdk.business.core.assistantwindow.util.AssistantWindowLog
import com.didi.sdk.tools.utils.ThreadUtils

class OrderBoomManager(private val listener: OnOrderBoomStatusChangeListener) {

    private var config: OrderBoomConf? = null

    interface OnOrderBoomStatusChangeListener {
        fun onChanged(state: Int)
    }

    private val checkBoomStatusTask = Runnable { checkBoomStatus() }

    fun refreshConfig(config: OrderBoomConf?) {
        ThreadUtils.runOnMainThread {
            // An equal config is ignored, so no check runs and any pending task stays scheduled.
            if (this.config != config) {
                this.config = config
                checkBoomStatus()
            }
        }
    }

    /**
     * 进行状态检查
     */
    private fun checkBoomStatus() {
        // Cancelling first keeps only one scheduled check, even when a refresh arrives before the
        // timer fires.
        removeCheckBoomStatusTask()
        val currentTime = ServerTimeManager.get().serverTime.currentTimeSeconds()
        val boomRange = getLatestBoomRange(currentTime)

        Logger.get().info(
                AssistantWindowLog.TAG,
                "range: $boomRange, serverTime: $currentTime, diff: ${config?.timeDiff ?: 0}"
        )
        if (boomRange == null) {
            listener.onChanged(BusinessSubState.NONE)
            return
        }

        val start = boomRange.start ?: 0
        val end = boomRange.end ?: 0
        // Example with start 100, end 200 and timeDiff 30: at 50 the state is NONE and the next
        // check comes in (100-30-50)*1000 = 20000 ms; at 80 it is COMING for 20 s; at 150 it is
        // BOOMING for 50 s.
        if (currentTime < start - (config?.timeDiff ?: 0)) {
            listener.onChanged(BusinessSubState.NONE)
            ThreadUtils.runOnMainThreadDelayed(
                    checkBoomStatusTask,
                    (start - (config?.timeDiff ?: 0) - currentTime) * 1000
            )
        } else if (currentTime < start) {
            listener.onChanged(BusinessSubState.ORDER_BOOM_COMING)
            ThreadUtils.runOnMainThreadDelayed(checkBoomStatusTask, (start - currentTime) * 1000)
        } else if (currentTime < end) {
            listener.onChanged(BusinessSubState.ORDER_BOOMING)
            ThreadUtils.runOnMainThreadDelayed(checkBoomStatusTask, (end - currentTime) * 1000)
        } else {
            listener.onChanged(BusinessSubState.NONE)
        }
    }

    /**
     * 清除检查状态事务
     */
    private fun removeCheckBoomStatusTask() {
        ThreadUtils.removeMainThreadTask(checkBoomStatusTask)
    }

    /**
     * 获取当前最近一个有效的boom时间
     */
    private fun getLatestBoomRange(time: Long): OrderBoomConf.BoomRange? {

        if (config?.boomRanges.isNullOrEmpty()) {
            return null
        }

        for ((index, boomRange) in (config?.boomRanges ?: emptyList()).withIndex()) {
            val prev = config?.boomRanges?.getOrNull(index - 1)
            // 从上一个区间结束到本区间结束之间的时间都归属本区间
            if ((prev?.end ?: 0) <= time && time < (boomRange.end ?: 0)) {
                return boomRange
            }
        }
        return null
    }

}
