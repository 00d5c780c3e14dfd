/*
 * Holds the fixed values that the offline package download code shares: base hosts for the pre,
 * production and debug setups, API paths, cache, temp and local file names, the log name, a poll
 * interval, and error keys and codes.
 */
package com.didichuxing.pkg.download.config

object PkgConstant {

    const val UPDATE_HOST_PRE = "https://offline-pkg-pre.example"
    const val UPDATE_HOST = "https://offline-pkg.example"
    const val UPDATE_HOST_DEBUG = "https://offline-pkg-dev.example"

    const val UPDATE_API_URL = "/pkgs/getUpdates"
    const val DEBUG_API_URL = "/debug"

    const val CACHE_DIR = "pkgdownload"
    const val TEMP_CACHE_DIR = "pkgsdownload_temp"

    const val LOCAL_CONFIG_NAME = "offline_pkg.conf"
    const val LOCAL_ZIP_NAME = "pkgs.zip"

    const val LOG_NAME = "pkgdownload"

    const val INTERVAL = 60

    /**
     * The string error keys sit beside integer codes; every code below is negative and no two are
     * equal.
     */
    const val ERROR_IO_ZIP = "error_io_zip"

    const val ERROR_MERGE_ZIP = "error_merge_zip"

    const val ERROR_SDK_INIT_CODE = -9977

    const val ERROR_IO_ZIP_CODE = -19977

    const val ERROR_UNZIP = -69977

    const val ERROR_MERGE_ZIP_CODE = -39980

    const val ERROR_HIT_ZIP_NO_LATEST = -39978

    const val ERROR_HIT_ZIP = -39977

    const val ERROR_HIT_ZIP_NO_EXISTS = -29977

    const val ERROR_HIT_MAGIC_EXCEPTION = -39979
    const val ERROR_DELETE_ZIP = -59977

    const val HTTP_ERROR_CODE = -49977

}
