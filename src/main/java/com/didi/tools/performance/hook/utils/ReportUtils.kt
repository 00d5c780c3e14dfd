/*
 * Sends hook-related events to Omega, each tagged with a fixed sdk_ver and the device model. The
 * two error reports send only while their HookPrefs flag is unset and then set it, so each goes
 * out once per stored state. The two message reports send on every call, carrying a caller-given
 * type code and text.
 */
package com.didi.tools.performance.hook.utils

import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didichuxing.security.safecollector.DeviceInfo

/**
 * 上报到omega
 */
class ReportUtils {

    companion object {
        /**
         * Type codes for reportTIHookMsg; the same strings reappear in the abort group below, so a
         * code is read together with the event it is sent under.
         */
        const val TYPE_TI_HOOK_INIT_CHECK = "0"
        const val TYPE_TI_HOOK_GET_INFO_CHECK = "2"
        const val TYPE_TI_HOOK_GET_INFO_ERROR = "3"
        const val TYPE_TI_HOOK_NO_START_ERROR = "4"
        const val TYPE_TI_HOOK_START_ERROR = "1"

        const val TYPE_ABORT_HOOK_ERROR = "1"
        const val TYPE_ABORT_HOOK_INIT = "2"
        const val TYPE_ABORT_HOOK_TIME_OUT = "1"

        private const val hook_io_thread_msg = "tech_hook_io_thread_msg"
        private const val tech_hook_io_thread_init_error = "tech_hook_io_thread_init_error"
        private const val hook_io_thread_error = "tech_hook_io_thread_error"
        private const val tech_thread_suspend_abort_hook = "tech_thread_suspend_abort_hook"

        @JvmStatic
        fun reportHookError(allow: Boolean) {
            // The flag is read before sending and written only after trackEvent returns, so if
            // that call throws, the flag stays unset and the next call tries again.
            if (HookPrefs.prefs.store().getBoolean("is_reported", false)) {
                return
            }
            val map = HashMap<String, Any>()
            map["allow"] = allow
            map["sdk_ver"] = "0.1.9"
            map["model"] = DeviceInfo.getModel().toString()
            OmegaSDK.trackEvent(hook_io_thread_error, map)
            HookPrefs.prefs.store().putBoolean("is_reported", true)
        }

        @JvmStatic
        fun reportInitError() {
            // Same once-only pattern under its own flag, so it does not depend on reportHookError
            // having run.
            if (HookPrefs.prefs.store().getBoolean("is_init_reported", false)) {
                return
            }
            val map = HashMap<String, Any>()
            map["sdk_ver"] = "0.1.9"
            map["model"] = DeviceInfo.getModel().toString()
            OmegaSDK.trackEvent(tech_hook_io_thread_init_error, map)
            HookPrefs.prefs.store().putBoolean("is_init_reported", true)
        }


        @JvmStatic
        fun reportTIHookMsg(type: String, msg: String) {
            val map = HashMap<String, Any>()
            map["type"] = type
            map["msg"] = msg
            map["sdk_ver"] = "0.1.9"
            map["model"] = DeviceInfo.getModel().toString()
            OmegaSDK.trackEvent(hook_io_thread_msg, map)
        }

        /**
         * Like reportTIHookMsg but sent under the thread-suspend abort event, using the
         * TYPE_ABORT_HOOK codes as type.
         */
        @JvmStatic
        fun reportThreadSuspendAbortHook(type: String, msg: String) {
            val map = HashMap<String, Any>()
            map["type"] = type
            map["msg"] = msg
            map["sdk_ver"] = "0.1.9"
            map["model"] = DeviceInfo.getModel().toString()
            OmegaSDK.trackEvent(tech_thread_suspend_abort_hook, map)
        }
    }

}
