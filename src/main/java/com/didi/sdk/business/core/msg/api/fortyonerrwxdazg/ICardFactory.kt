/*
 * Defines the card factory contract: createCard builds a Holder for a view type, and each card
 * receives a ViewHolderCallBack to report unread counts.
 */
package com.didi.sdk.business.core.msg.api.fortyonerrwxdazg

import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg

/**
 * 卡片工厂
 */
interface ICardFactory {
        interface ViewHolderCallBack{
            /**
             * @param msgCount 未读消息数
             */
            fun updateMsgCount(msgCount: UnReadMsgCountChangedMsg)
        }
        /**
         * The return type is nullable, so callers must handle a null Holder.
         */
        fun createCard(parent: ViewGroup, viewType: Int,callBack:ViewHolderCallBack): Holder?


}
