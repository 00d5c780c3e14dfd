/*
 * Returns a callback that keeps only the first start time in a shared reference; the card argument
 * is ignored.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import kotlin.jvm.internal.Ref

/**
 * 渲染开始时间记录器
 * 记录卡片渲染的开始时间，多次调用只保留第一次时间
 * @param renderStartTime 渲染开始时间引用
 * @return 记录下的渲染开始时间戳（毫秒）
 */
private val RenderStartTimeRecorder = { renderStartTime: Ref.LongRef ->
    { _: CACasperCardModel, startTime: Long ->
        if (renderStartTime.element == 0L) {
            // Zero marks the time as unset, so passing 0 leaves it open for a later call.
            renderStartTime.element = startTime
        }
        // Calls with 100 then 150 both return 100.
        renderStartTime.element
    }
}
