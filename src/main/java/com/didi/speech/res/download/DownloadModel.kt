package com.didi.speech.res.download

/**
 * A speech resource to download: its name, where it is, and its checksum.
 */
data class DownloadModel(val name: String? = null, val url: String? = null, val md5: String? = null)
