/*
 * Holds a writable default resource-list JSON string for config reads.
 */
package com.didi.speech.res.config

object SpeechResDefaultConfig {
    private const val DEFAULT_RES_LIST = ""
    var defaultResListConfig = DEFAULT_RES_LIST
}
