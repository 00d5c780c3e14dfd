package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.business.model.CardModelParser
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray

/**
 * 异步任务：解析卡片JSON数据
 * 将JSON数据转换为卡片模型对象列表
 * @param jsonArray 待解析的卡片JSON数组
 * @return 解析完成的卡片模型列表
 */
private fun ParseCardsTask(jsonArray: JSONArray?): suspend CoroutineScope.() -> List<CACasperCardModel> = {
    CardModelParser.parse(jsonArray)
}
