/*
 * Source-only annotation whose constants record what started switching a mode on: the failure
 * dialog, a normal request or anything else.
 */
package com.didi.sdk.business.core.modesettings.api.model

/**
 * 模式开关的开启来源
 */
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER
)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class ModeOpenSource {

    companion object {
        /**
         * 开启失败弹窗发起
         */
        const val FAIL_DIALOG = 0

        /**
         * 正常发起
         */
        const val NORMAL = 1

        /**
         * 其他发起
         */
        const val OTHER = 2
    }

}
