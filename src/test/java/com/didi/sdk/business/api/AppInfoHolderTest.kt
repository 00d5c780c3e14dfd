package com.didi.sdk.business.api

import com.didi.sdk.business.api.appinfo.AppInfoHolder
import com.didi.unifylogin.api.LoginFacade
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppInfoHolderTest {
    @Test
    fun answersFromTheProviderTheProgramSupplies() {
        val holder = AppInfoHolder.getInstance()
        LoginFacade.getStore().uid = "42"
        LocationStore.getInstance().update(1.5, 2.5, "X")
        assertSame(RuntimeEnvironment.getApplication(), holder.context)
        assertEquals("42", holder.userId)
        assertEquals("com.peltelin.driver", holder.appIdentifier)
        assertEquals(1.5, holder.latitude, 0.0)
    }
}
