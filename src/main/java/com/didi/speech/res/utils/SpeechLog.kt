/*
 * Writes info and error lines to the Android log under one tag.
 */
package com.didi.speech.res.utils

import android.util.Log

object SpeechLog {
    private const val TAG = "SpeechRes"

    fun i(message: String) {
        Log.i(TAG, message)
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }
}
