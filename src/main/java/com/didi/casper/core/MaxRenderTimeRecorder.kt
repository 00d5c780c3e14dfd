/*
 * Returns a callback that updates a shared running maximum of render durations and records it for
 * each card.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import kotlin.jvm.internal.Ref

/**
 * 最大渲染时间记录器
 * 更新目前为止的最大渲染耗时，并以该值记录到对应卡片
 * @param maxRenderTime 最大渲染耗时引用
 * @param sdkRenderDurationParams SDK渲染耗时参数映射表
 */
private val MaxRenderTimeRecorder = { maxRenderTime: Ref.LongRef, sdkRenderDurationParams: MutableMap<CACasperCardModel, Long> ->
    { cardModel: CACasperCardModel, renderDuration: Long ->
        maxRenderTime.element = maxOf(maxRenderTime.element, renderDuration)
        // Stores the maximum so far, not the card's own time: durations 40 then 25 map both cards
        // to 40.
        sdkRenderDurationParams[cardModel] = maxRenderTime.element
    }
}
