/*
 * Holds the one log tag that the assistant window code shares.
 */
package com.didi.sdk.business.core.assistantwindow.util

object AssistantWindowLog {
    const val TAG = "AssistantWindow"
}
