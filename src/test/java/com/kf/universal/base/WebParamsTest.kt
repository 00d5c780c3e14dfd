/*
 * Checks how the provider set on the WebParams singleton becomes the map that ProviderHolder
 * returns. That map is the provider's params plus a "token" entry from token(). The provider's own
 * "token" key wins, and the token is empty when no provider is set.
 */
package com.kf.universal.base

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.kf.universal.base.holder.ProviderHolder
import com.kf.universal.base.params.WebParams
import com.kf.universal.base.params.callback.ParamsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebParamsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun providerParamsComeWithTheTokenAndMayOverrideIt() {
        assertSame(WebParams.getInstance(), WebParams.getInstance())
        WebParams.getInstance().setProvider(object : ParamsProvider {
            override fun params(context: Context) = hashMapOf<String, Any>("city" to 1)
            override fun token(context: Context) = "t1"
        })
        // City 1 from params and t1 from token() end up in one map.
        assertEquals(hashMapOf<String, Any>("token" to "t1", "city" to 1), ProviderHolder.get().params(context))

        WebParams.getInstance().setProvider(object : ParamsProvider {
            override fun params(context: Context) = hashMapOf<String, Any>("token" to "own")
            override fun token(context: Context) = "t2"
        })
        // The params map's "token" value of own beats t2 from token().
        assertEquals("own", ProviderHolder.get().params(context)["token"])
    }

    @Test
    fun noProviderGivesAnEmptyToken() {
        // With the provider cleared, the map holds only an empty token.
        WebParams.getInstance().setProvider(null)
        assertEquals(hashMapOf<String, Any>("token" to ""), ProviderHolder.get().params(context))
    }
}
