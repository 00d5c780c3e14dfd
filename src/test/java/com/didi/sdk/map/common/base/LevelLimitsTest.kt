/*
 * Checks that LevelLimits.getLimit returns fixed limits for named levels, e.g. 85 for levelOne,
 * and 0 for an unlisted level such as 12.
 */
package com.didi.sdk.map.common.base

import com.didi.sdk.map.common.base.fortyoneodung.LevelLimits
import org.junit.Assert.assertEquals
import org.junit.Test

class LevelLimitsTest {
    @Test
    fun eachLevelHasItsLimitAndOthersHaveNone() {
        assertEquals(85, LevelLimits.getLimit(LevelLimits.levelOne))
        assertEquals(100, LevelLimits.getLimit(LevelLimits.levelThree))
        assertEquals(68, LevelLimits.getLimit(LevelLimits.level16))
        assertEquals(0, LevelLimits.getLimit(12))
    }
}
