/*
 * Source-only annotation listing status-refresh error codes, with convertToMsg turning a code into
 * a Chinese message.
 */
package com.didi.sdk.business.core.modesettings.api.model

/**
 * 状态刷新异常类型
 */
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER
)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class ModeRefreshError {

    companion object {
        /**
         * 未获取到定位信息
         */
        const val NO_LOCATION = 1

        /**
         * http 异常
         */
        const val HTTP_ERROR = 2

        /**
         * 接口业务异常
         */
        const val BIZ_ERROR = 3

        /**
         * 错误码转换成消息
         */
        fun convertToMsg(errno: Int): String {
            // Any code outside 1 to 3, such as 0 or a negative value, gets the generic "other
            // error" text.
            return when (errno) {
                NO_LOCATION -> "未获取到定位信息"
                HTTP_ERROR -> "网络请求异常"
                BIZ_ERROR -> "业务接口异常"
                else -> "其他异常"
            }
        }
    }
}
