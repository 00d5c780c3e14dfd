package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

/**
 * 配置卡片内容的字符串转换逻辑
 */
private fun ItemContentTransform(
    itemContentBlock: (CACasperCardModel?) -> String?
): (CACasperCardModel?) -> String? = { cardModel ->
    itemContentBlock(cardModel)
}
