/*
 * Under Robolectric, this test uses reflection to find every static, parameterless String getter
 * on KFPermissionConstants. It requires exactly 34 of them, each returning non-empty text, and
 * checks that two of them match the app's string resources.
 */
package com.didi.sdk.foundation

import com.didi.sdk.foundation.permission.KFPermissionConstants
import com.didi.sdk.foundation.permission.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class PermissionTextsTest {
    @Test
    fun eachGetterReturnsItsText() {
        val res = RuntimeEnvironment.getApplication().resources
        val getters = KFPermissionConstants::class.java.declaredMethods
            .filter { Modifier.isStatic(it.modifiers) && it.returnType == String::class.java && it.parameterCount == 0 }
        // The count covers only static, no-argument methods returning String, so adding or
        // removing such a getter breaks this assertion.
        assertEquals(34, getters.size)
        getters.forEach { assertTrue(it.name, (it.invoke(null) as String).isNotEmpty()) }
        assertEquals(res.getString(R.string.kf_camera_permission_tips_window_title), KFPermissionConstants.getCameraWindowTitle())
        assertEquals(res.getString(R.string.kf_mic_permission_tips_dialog_title), KFPermissionConstants.getMicDialogTitle())
    }
}
