package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

/**
 * 配置卡片状态信息的字符串映射
 */
private val CardStatusText: (CACasperCardModel?) -> String = { model ->
    "${model?.cardId} view is not null: ${model?.view != null}"
}
