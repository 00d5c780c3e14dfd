/*
 * Holds the message center's optional collaborators: business functions, data source, card factory
 * and tracker. The companion build runs a lambda on a fresh Builder. The Builder's chained setters
 * store each value, and its build passes those values into a new config.
 */
package com.didi.sdk.business.core.msg.api.fortyonerrwxdazg

class MsgCenterConfig(
        val businessFunction: IBusinessFunction?,
        val msgData: IMsgData?,
        val cardFactory: ICardFactory?,
        val tracker: MsgTracker.ITrackerDelegate?) {

    companion object {
        /**
         * For example, build { msgData(d) } yields a config whose msgData is d and whose other
         * three fields are null.
         */
        fun build(block: Builder.() -> Unit): MsgCenterConfig {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }

    class Builder {
        private var mBusinessFunction: IBusinessFunction? = null
        private var mMsgData: IMsgData? = null
        private var mCardFactory: ICardFactory? = null
        // No setter exists for the tracker, so it is always passed as null
        private var mTracker: MsgTracker.ITrackerDelegate? = null

        /**
         *  businessFunction：业务自定义方法
         */
        fun businessFunction(businessFunction: IBusinessFunction): Builder {
            mBusinessFunction = businessFunction
            return this
        }

        /**
         * msgData：消息数据源
         */
        fun msgData(msgData: IMsgData): Builder {
            mMsgData = msgData
            return this
        }

        /**
         * cardFactory：卡片工厂
         */
        fun cardFactory(cardFactory: ICardFactory): Builder {
            mCardFactory = cardFactory
            return this
        }

        /**
         * Fields that were never set stay null, and each call creates a new config from the
         * builder's current values.
         */
        fun build(): MsgCenterConfig {
            return MsgCenterConfig(mBusinessFunction, mMsgData,mCardFactory, mTracker)
        }
    }
}
