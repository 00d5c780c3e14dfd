/*
 * Callback interfaces of the record service, one for each kind of news: recording state, errors,
 * elapsed time, microphone permission and upload outcome.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

interface AudioRecordStateListener {
    fun onAudioRecordStart()

    fun onAudioRecordResume()

    fun onAudioRecordPause()

    fun onAudioRecordStop()
}

interface AudioRecordErrorListener {
    fun onError(errCode: Int)
}

interface AudioRecordDurationListener {
    /**
     * duration is a plain Int; this interface does not fix its unit.
     */
    fun onTimeTick(duration: Int)
}

interface MicPermissionCheckCallback {
    fun onPermissionGranted()

    fun onPermissionDenied()
}

interface AudioRecordUploadListener {
    fun onSuccess(record: SimpleRecord)

    /**
     * throwable may be null, so errNo is the only failure detail that is always given.
     */
    fun onFail(record: SimpleRecord, errNo: Int, throwable: Throwable?)

    /**
     * What upload listeners learn of an uploaded recording.
     */
    data class SimpleRecord(
        val orderId: String?,
        val filePath: String?,
        val fileSize: Long,
        val duration: Int,
        val fileName: String?,
        val taskId: String?,
        val format: String?,
    )
}
