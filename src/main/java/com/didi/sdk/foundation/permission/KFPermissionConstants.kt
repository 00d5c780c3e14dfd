/*
 * Returns localized permission-prompt text for camera, microphone, storage and location by looking
 * up fixed string resource ids in the application's resources. The companion object holds one
 * shared value: a Resources reference taken from the app context on the first getter call and
 * reused by every later call. Each getter makes one getString lookup with no arguments and no
 * formatting, so the text follows whatever configuration that Resources object has when the call
 * is made. The app context must be available from ContextProviderService before the first call.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.ContextProviderService

/**
 * Holds no instance state; the getters live on the companion, so callers never need an instance.
 */
class KFPermissionConstants
{
    companion object {
        /**
         * Resolved once, on first access, under the default synchronized lazy mode, so concurrent
         * first calls share one initialization. If the initializer throws, nothing is stored and
         * the next getter call tries again.
         */
        private val res by lazy {
            ContextProviderService.getInstance().appContext.resources
        }
        /**
         * JvmStatic exposes each getter as a static method, so Java callers can write
         * KFPermissionConstants.getCameraWindowTitle() without going through Companion.
         */
        @JvmStatic
        fun getCameraWindowTitle(): String {
            return res.getString(R.string.kf_camera_permission_tips_window_title)
        }

        @JvmStatic
        fun getCameraWindowContent(): String {
            return res.getString(R.string.kf_camera_permission_tips_window_content)
        }

        @JvmStatic
        fun getCameraDialogTitle(): String {
            return res.getString(R.string.kf_camera_permission_tips_dialog_title)
        }

        @JvmStatic
        fun getCameraDialogContent(): String {
            return res.getString(R.string.kf_camera_permission_tips_dialog_content)
        }

        /**
         * The microphone getters follow the same window and dialog title/content pattern as the
         * camera getters.
         */
        @JvmStatic
        fun getMicWindowTitle(): String {
            return res.getString(R.string.kf_mic_permission_tips_window_title)
        }

        @JvmStatic
        fun getMicWindowContent(): String {
            return res.getString(R.string.kf_mic_permission_tips_window_content)
        }

        @JvmStatic
        fun getMicDialogTitle(): String {
            return res.getString(R.string.kf_mic_permission_tips_dialog_title)
        }

        /**
         * The microphone dialog has no single content getter; it has three variants, selected by
         * whichever getter the caller invokes.
         */
        @JvmStatic
        fun getMicDialogContentForStartOff(): String {
            return res.getString(R.string.kf_mic_permission_tips_dialog_content_for_start_off)
        }

        @JvmStatic
        fun getMicDialogContentForAutoEndOff(): String {
            return res.getString(R.string.kf_mic_permission_tips_dialog_content_for_auto_end_off)
        }

        @JvmStatic
        fun getMicDialogContentForTrip(): String {
            return res.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check)
        }

        /**
         * The storage getters read resource keys with the sdcard prefix, so renaming or searching
         * for these keys means looking under that name.
         */
        @JvmStatic
        fun getStorageWindowTitle(): String {
            return res.getString(R.string.kf_sdcard_permission_tips_window_title)
        }

        @JvmStatic
        fun getStorageWindowContent(): String {
            return res.getString(R.string.kf_sdcard_permission_tips_window_content)
        }

        @JvmStatic
        fun getStorageDialogTitle(): String {
            return res.getString(R.string.kf_sdcard_permission_tips_dialog_title)
        }

        @JvmStatic
        fun getStorageDialogContent(): String {
            return res.getString(R.string.kf_sdcard_permission_tips_dialog_content)
        }

        /**
         * The location group is larger: window text, foreground and background card text,
         * background dialog text, and three toggle cases, each with its own card and dialog
         * title/content.
         */
        @JvmStatic
        fun getLocationWindowTitle(): String {
            return res.getString(R.string.kf_loc_permission_tips_window_title)
        }

        @JvmStatic
        fun getLocationWindowContent(): String {
            return res.getString(R.string.kf_loc_permission_tips_window_content)
        }

        /**
         * The foreground location case has card getters only, with no dialog pair, unlike the
         * background case below.
         */
        @JvmStatic
        fun getForegroundLocationCardTitle(): String {
            return res.getString(R.string.kf_loc_foreground_permission_tips_card_title)
        }

        @JvmStatic
        fun getForegroundLocationCardContent(): String {
            return res.getString(R.string.kf_loc_foreground_permission_tips_card_content)
        }

        @JvmStatic
        fun getBackgroundLocationCardTitle(): String {
            return res.getString(R.string.kf_loc_background_permission_tips_card_title)
        }

        @JvmStatic
        fun getBackgroundLocationCardContent(): String {
            return res.getString(R.string.kf_loc_background_permission_tips_card_content)
        }

        @JvmStatic
        fun getBackgroundLocationDialogTitle(): String {
            return res.getString(R.string.kf_loc_background_permission_tips_dialog_title)
        }

        @JvmStatic
        fun getBackgroundLocationDialogContent(): String {
            return res.getString(R.string.kf_loc_background_permission_tips_dialog_content)
        }

        /**
         * The toggle getters are the off case and the two mode-only cases, each backed by separate
         * keys, so adding a mode needs four new resources and four getters.
         */
        @JvmStatic
        fun getLocationToggleOffCardTitle(): String {
            return res.getString(R.string.kf_loc_toggle_tips_card_title_for_off)
        }

        @JvmStatic
        fun getLocationToggleOffCardContent(): String {
            return res.getString(R.string.kf_loc_toggle_tips_card_content_for_off)
        }

        @JvmStatic
        fun getLocationToggleOffDialogTitle(): String {
            return res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_off)
        }

        @JvmStatic
        fun getLocationToggleOffDialogContent(): String {
            return res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_off)
        }

        /**
         * The GPS-only mode reads the keys with the mode_gps_only suffix.
         */
        @JvmStatic
        fun getLocationToggleGpsOnlyCardTitle(): String {
            return res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_gps_only)
        }

        @JvmStatic
        fun getLocationToggleGpsOnlyCardContent(): String {
            return res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_gps_only)
        }

        @JvmStatic
        fun getLocationToggleGpsOnlyDialogTitle(): String {
            return res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_gps_only)
        }

        @JvmStatic
        fun getLocationToggleGpsOnlyDialogContent(): String {
            return res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_gps_only)
        }

        /**
         * The network-only mode reads the keys with the mode_net_only suffix.
         */
        @JvmStatic
        fun getLocationToggleNetOnlyCardTitle(): String {
            return res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_net_only)
        }

        @JvmStatic
        fun getLocationToggleNetOnlyCardContent(): String {
            return res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_net_only)
        }

        @JvmStatic
        fun getLocationToggleNetOnlyDialogTitle(): String {
            return res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_net_only)
        }

        /**
         * This is the last getter; as with the others, a missing key would make getString throw
         * Resources.NotFoundException at call time.
         */
        @JvmStatic
        fun getLocationToggleNetOnlyDialogContent(): String {
            return res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_net_only)
        }
    }
}
