/*
 * Declares a runtime-retained annotation whose companion holds the integer card view-type codes:
 * text 0, broadcast 1, picture 2 and service notice 3.
 */
package com.didi.sdk.business.core.msg.api.fortyonerrwxdazg

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class CardViewType{

    companion object{
        /**
         * 界面显示的卡片类型
         */
        const val HOLDER_TYPE_BROADCAST = 0X01

        const val HOLDER_TYPE_PIC = 0X02

        const val HOLDER_TYPE_SERVICE_NOTICE = 0X03

        const val HOLDER_TYPE_TEXT = 0X00
    }

}
