/*
 * Holds the int constants that OrderBoomManager passes to its listener; the annotation is kept
 * only in source and marks values meant to be one of them.
 */
package com.didi.sdk.business.core.assistantwindow.model

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class BusinessSubState {

    companion object {

        /**
         * 空车状态下有公海可抢订单
         */
        const val ORDER_BOOMING = 1

        /**
         * 空车状态下有公海即将抢爆订单
         */
        const val ORDER_BOOM_COMING = 0

        /**
         * 未定义
         */
        const val NONE = -1
    }
}
