package com.didi.speech.res.utils

import com.didichuxing.apollo.sdk.Apollo

/**
 * Speech configs from the toggle center: a config is there while its toggle is on, and its values
 * are the toggle's params.
 */
object ConfigCenter {
    fun contains(name: String): Boolean = Apollo.getToggle(name).allow()

    fun get(name: String, key: String, defaultValue: Int): Int = Apollo.getToggle(name).experiment.getParam(key, defaultValue)

    fun get(name: String, key: String, defaultValue: String): String = Apollo.getToggle(name).experiment.getParam(key, defaultValue)
}
