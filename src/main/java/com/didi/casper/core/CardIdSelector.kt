package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

/**
 * 卡片ID选择器
 * 从卡片模型中提取卡片ID字符串
 * @return 卡片ID字符串
 */
private val CardIdSelector: (CACasperCardModel) -> String? = { it.cardId }
