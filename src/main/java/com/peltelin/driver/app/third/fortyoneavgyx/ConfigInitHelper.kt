package com.peltelin.driver.app.third.fortyoneavgyx

import android.app.Application
import com.didi.sdk.business.api.fortyoneqklsjyf
import com.didi.sdk.business.api.fortyonevyjuwgyov
import com.didi.sdk.business.api.o

object ConfigInitHelper {
    /**
     * Lets Java callers use ConfigInitHelper.init without INSTANCE.
     */
    @JvmStatic
    fun init(app: Application) {
        // Chain every setting here first, because the builder is built only once and handed on
        // below.
        val builder = fortyonevyjuwgyov.fortyonerrwxdazg_2()
            .fortyonerrwxdazg(app)
            .fortyonerrwxdazg(o.fortyonerrwxdazg().fortyoneryyphbjak())
            .fortyoneavgyx("dGetConfig/index")
        fortyoneqklsjyf.fortyonerrwxdazg().fortyonerrwxdazg(builder.fortyonerrwxdazg())
    }
}
