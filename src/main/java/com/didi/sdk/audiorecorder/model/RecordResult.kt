package com.didi.sdk.audiorecorder.model

/**
 * A finished recording segment of an order, as it is uploaded.
 */
class RecordResult(
    val orderId: String?,
    val filePath: String?,
    val fileSize: Long,
    val duration: Int,
    val fileName: String?,
    val taskId: String?,
    val format: String?,
) {
    override fun toString() = "RecordResult(orderId=$orderId, fileName=$fileName, duration=$duration)"
}
