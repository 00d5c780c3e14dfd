package com.didi.sdk.business.api;

/**
 * The recording state machine of the record service.
 */
public interface RecordStateMachine {
    /**
     * Told when the recording state changes.
     */
    interface Listener {
    }
}
