/*
 * Posts a Kotlin block to the main thread after a delay, through ThreadUtils.
 */
package com.didi.sdk.tools.utils

class ThreadTaskUtils {
    companion object {
        fun postDelayed(block: () -> Unit, delayMs: Long) {
            // The block is wrapped in a new Runnable on each call, so it cannot later be found and
            // removed through removeMainThreadTask.
            ThreadUtils.runOnMainThreadDelayed(block, delayMs)
        }
    }
}
