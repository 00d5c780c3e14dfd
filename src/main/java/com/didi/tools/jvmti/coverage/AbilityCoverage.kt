package com.didi.tools.jvmti.coverage

/**
 * The ability-coverage switch: whether coverage runs, and on which devices it may not.
 */
object AbilityCoverage {
    class Config(val isEnabled: Boolean = false, val blockedAbis: List<String> = emptyList())

    @Volatile
    var config = Config()
}
