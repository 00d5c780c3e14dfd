package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

/**
 * 配置卡片ID的字符串映射
 */
private val CardIdText = { model: CACasperCardModel? -> "${model?.cardId}" }
