/*
 * Checks that StorageServiceImpl keeps its config and stores values, and that where LogHelper.d
 * writes depends on the config's debug flag. After each test the config is set back to
 * StorageConfig(false), so each test starts with debug off.
 */
package com.didi.sdk.foundation.storage

import android.util.Log
import com.didi.sdk.business.api.ServiceFactory
import com.didi.sdk.business.api.StorageConfig
import com.didi.sdk.foundation.storage.fortyoneavgyx.LogHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StorageTest {
    private val service = StorageServiceImpl()

    @After
    fun reset() = service.setConfig(StorageConfig(false))

    @Test
    fun serviceKeepsItsConfigAndStoresValues() {
        val config = StorageConfig(true)
        service.setConfig(config)
        assertSame(config, service.config)

        // A value written through the writable storage is read back by name both via getStorage
        // and via ServiceFactory.
        service.getWritableStorage("flags").putBoolean("on", true)
        assertTrue(service.getStorage("flags").getBoolean("on", false))
        assertTrue(ServiceFactory.getInstance().getStorage("flags").getBoolean("on", false))
    }

    @Test
    fun logHelperRoutesToTheBusinessLogOrToLogcatWhenDebugIsOn() {
        // With debug off, a false flag goes to the LogProxy tag as "tag message" and a true flag
        // is dropped. With debug on, a true flag is logged at debug level under its own tag.
        LogHelper.d("T", "business", false)
        LogHelper.d("T", "dropped", true)
        service.setConfig(StorageConfig(true))
        LogHelper.d("T", "system", true)

        val logs = ShadowLog.getLogs().map { it.tag to it.msg }
        assertTrue(logs.contains("LogProxy" to "T business"))
        assertEquals(listOf("system"), ShadowLog.getLogsForTag("T").filter { it.type == Log.DEBUG }.map { it.msg })
    }
}
