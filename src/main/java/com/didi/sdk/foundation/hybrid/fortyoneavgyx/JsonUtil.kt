/*
 * Static helpers, callable from Java, that copy a JSONObject with one added entry and turn a
 * nullable JSONObject into its string.
 */
package com.didi.sdk.foundation.hybrid.fortyoneavgyx

import kotlin.Pair

import org.json.JSONObject

class JsonUtil {
    companion object {
        /**
         * 返回 src 的副本 + Pair(String,Any?)，出错时返回 null
         */
        @JvmStatic
        fun copyFrom(src: JSONObject?, extras: Pair<String, Any?>): JSONObject? {
            try {
                val target = JSONObject()
                // A null src gives an object holding only the extra pair.
                src?.keys()?.let {
                    while (it.hasNext()) {
                        val key = it.next()
                        target.put(key, src.opt(key))
                    }
                }
                // Put after copying, so an existing key is overwritten: {"a":1} with ("a",2)
                // yields {"a":2}.
                target.put(extras.first, extras.second)
                return target
            } catch (e: Throwable) {
            }
            // Any Throwable while copying ends here, so callers get null rather than a partial
            // object.
            return null
        }

        @JvmStatic
        fun toString(json: JSONObject?): String? {
            // Null input returns null.
            return json?.let {
                return it.toString()
            }
        }
    }
}
