/*
 * Reads speech resource download settings from one ConfigCenter entry. It reports whether that
 * entry exists, whether download tracking is on, and the resource list. The list is stored as
 * JSON, with SpeechResDefaultConfig's string as its default, and is parsed into DownloadModel
 * objects.
 */
package com.didi.speech.res.config

import android.text.TextUtils
import android.util.Log
import com.didi.speech.res.download.DownloadModel
import com.didi.speech.res.utils.ConfigCenter
import com.didi.speech.res.utils.JsonUtil
import com.didi.speech.res.utils.SpeechLog
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * 读取配置的快捷读取器
 */
object SpeechResConfig {
    private const val SPEECH_RES_CONFIG = "Android_detect_res_download"

    private const val KEY_RES_LIST = "resList"
    private const val KEY_ENABLE_TRACK = "resEnableTrack" // 是否开启 resource 下载追踪

    fun allow(): Boolean {
        return ConfigCenter.contains(SPEECH_RES_CONFIG)
    }

    fun enableTrack(): Boolean {
        // Tracking is on only when the stored value converts to exactly 1. The default passed here
        // is 1.
        return ConfigCenter.get(SPEECH_RES_CONFIG, KEY_ENABLE_TRACK, 1).toInt() == 1
    }

    fun getDownloadResList(): List<DownloadModel> {
        return ConfigCenter
            .get(SPEECH_RES_CONFIG, KEY_RES_LIST, SpeechResDefaultConfig.defaultResListConfig)
            .let {
                // The anonymous TypeToken subclass keeps the full List<DownloadModel> type, which
                // a plain class literal would erase.
                val type = object : TypeToken<List<DownloadModel>>() {}.type
                val convertJSON = convertJSON<DownloadModel>(it, type)
                SpeechLog.i("download res list:${convertJSON}")
                return@let convertJSON
            }
    }

    private fun <T> convertJSON(json: String, type: Type): List<T> {
        if (TextUtils.isEmpty(json)) {
            return mutableListOf()
        }
        // Parse errors are logged and become null, so the elvis returns an empty list instead of
        // throwing. A null parse result also becomes an empty list.
        return try {
            JsonUtil.convertJSON<T>(json, type)
        } catch (e: Throwable) {
            SpeechLog.e("config json error:" + Log.getStackTraceString(e))
            null
        } ?: mutableListOf()
    }
}
