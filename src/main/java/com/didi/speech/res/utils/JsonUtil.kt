/*
 * Parses JSON into a list, using a new Gson on each call.
 */
package com.didi.speech.res.utils

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtil {
    fun <T> convertJSON(json: String, type: Type): List<T> = Gson().fromJson(json, type)
}
