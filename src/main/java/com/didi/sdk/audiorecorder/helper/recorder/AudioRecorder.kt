package com.didi.sdk.audiorecorder.helper.recorder

/**
 * Records trip audio; its listeners hear the recording's state, length and errors.
 */
interface AudioRecorder {
    interface RecordListener {
        fun onStart()

        fun onResume()

        fun onPause()

        fun onStop()
    }

    interface DurationChangedListener {
        fun onTimeTick(duration: Int)
    }

    interface OnErrorListener {
        fun onError(errCode: Int)
    }
}
