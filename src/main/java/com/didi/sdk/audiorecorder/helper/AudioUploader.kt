package com.didi.sdk.audiorecorder.helper

import com.didi.sdk.audiorecorder.model.RecordResult

/**
 * Uploads finished recordings; its listener hears how each upload ended.
 */
interface AudioUploader {
    interface UploadListener {
        fun onSuccess(recordResult: RecordResult)

        fun onFail(recordResult: RecordResult, errNo: Int, throwable: Throwable?)
    }
}
