/*
 * Gathers shared compile-time constants: event names, header keys and values, error codes, small
 * integer codes, cache sizing figures and a JavaScript template that writes load metrics into the
 * page.
 */
package com.didi.onehybrid.business

const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"
const val FUSION_OFFLINE_EVENT_BROADCAST_RECEIVER = "fusion_offline_event"
const val FUSION_HEADER_KEY = "fusion_source"

/**
 * DISK, ACTIVE, OFFLINE, HTTP and SYSTEM take the distinct values 1 to 5, so each one can be told
 * apart from the others.
 */
const val DISK = 1
const val OFFLINE = 3
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM_VALUE = 1
const val FUSION_HEADER_SOURCE_OFFLINE = "offline"
const val VERSION = 202206
const val FUSION_UA = "FusionKit/2.0.0"

/**
 * Equals 150 × 1024 × 1024 = 157,286,400, typed as Long.
 */
const val MAX_DIR_LEN = 150 * 1024 * 1024L

const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param"
const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR = "tech_sensitive_param_monitor"

const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM = "from"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH = "path"

const val SYSTEM = 5

/**
 * 性能数据上报的 Tech 事件码
 */
const val FUSION_WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace"

const val FUSION_URL_SENSITIVE_KRY = "param_key"
const val FUSION_URL_SENSITIVE_VALUE = "param_value"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM = "param"


const val FUSION_OFFLINE_DEF_EVENT = "0"

/**
 * 是否开启 debug 性能监控
 */
const val DEBUG_MONITOR_ENABLE = "webview_debug_monitor_enable"

const val ACTIVE = 2
const val FUSION_OFFLINE_DOWNLOAD_EVENT_MSG = 10023
const val ERROR_CODE_NO_INTERFACE = "401"

const val MAX_SIZE_MULTIPLIER = 0.1f

const val FUSION_HEADER_SOURCE_CACHE = "cache"
const val FUSION_HEADER_SOURCE_NET = "net"

const val WHITE_CHECKER = "whiteChecker"

const val HTTP = 4

const val TRACE_ID_LENGTH = 11

const val ERROR_CODE_CALLBACK = "403"


const val FUSION_HEADER_ACCESS_ORIGIN = "Access-Control-Allow-Origin"


const val WEB_DELEGATE = "webDelegate"


const val WEB_ASSEMBLER = "webAssembler"

const val HYBRID_DIR = "fusioncache"

/**
 * The error codes are Strings rather than Ints: NO_MODULE is 400, NO_INTERFACE 401,
 * INVALID_ARGUMENTS 402 and CALLBACK 403.
 */
const val ERROR_CODE_NO_MODULE = "400"
const val ERROR_CODE_INVALID_ARGUMENTS = "402"


const val ENTRY_BODY = 1

const val FUSION_OFFLINE_DOWNLOAD_EVENT = "1"
const val ENTRY_METADATA = 0

/**
 * Equals the number of ENTRY_ indexes defined here, ENTRY_METADATA 0 and ENTRY_BODY 1.
 */
const val ENTRY_COUNT = 2

/**
 * Any size scaled by this multiplier is zero. With MAX_SIZE_MULTIPLIER, a size of 1000 scales to
 * 100 instead.
 */
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0f

// Format string that writes load metrics into window.FKMetrics of the page
const val UPLOAD_JS = "javascript:(function () { \n" +
        "                             window.FKMetrics={}; \n" +
        "                              window.FKMetrics.webviewLoadTime = %s;\n" +
        "                               window.FKMetrics.behavior_id='%s'; \n" +
        "                               window.FKMetrics.launch_state='%s'; \n" +
        "                               window.FKMetrics.net_state='%s'; \n" +
        "                               window.FKMetrics.brand='%s'; \n" +
        "                               window.FKMetrics.async_load='%s'; \n" +
        "                               window.FKMetrics.login_state='%s'; \n" +
        "                               window.FKMetrics.prior_start_web='%s'; \n" +
        "                              })();";
