/*
 * A report goes to the app's log under the ErrorReporter tag and is also tracked as a
 * tech_error_report event carrying the message.
 */
package com.didi.sdk.business.api;

import java.util.Collections;

/**
 * Reports faults that release builds keep running through.
 */
public final class ErrorReporter {
    public static final ErrorReporter instance = new ErrorReporter();

    public void report(String message) {
        AppLog.getInstance().info("ErrorReporter", message);
        OmegaTracker.getInstance().trackEvent("tech_error_report", Collections.singletonMap("message", message));
    }
}
