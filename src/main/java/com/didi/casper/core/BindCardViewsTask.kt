/*
 * Returns a suspend lambda that, when run in a coroutine scope, binds a view from the manager's
 * context to each non-null card that lacks one.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.util.CardViewBinder
import kotlinx.coroutines.CoroutineScope

/**
 * 异步任务：绑定卡片视图到模型
 * 为没有视图的卡片创建对应的视图对象
 * @param manager CasperManager实例
 * @param cards 待绑定视图的卡片列表
 * @return 卡片列表为空时返回 null
 */
private fun BindCardViewsTask(
    manager: CACasperManager,
    cards: List<CACasperCardModel?>?
): suspend CoroutineScope.() -> Unit? = {
    cards?.forEach { cardModel ->
        if (cardModel != null && cardModel.view == null) {
            // Cards that already have a view are skipped, so a rerun binds only the rest.
            cardModel.view = CardViewBinder.bind(
                context = manager.context,
                model = cardModel
            )
        }
    }
}
