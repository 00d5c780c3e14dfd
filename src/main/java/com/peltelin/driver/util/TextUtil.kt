/*
 * True for null or zero-length text; whitespace-only text is not empty.
 */
package com.peltelin.driver.util

object TextUtil {
    @JvmStatic
    fun isEmpty(text: String?) = text.isNullOrEmpty()
}
