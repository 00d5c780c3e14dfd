/*
 * Contract for telling whether the previous app run ended in a crash.
 */
package com.didi.mait.sdk.core.crash;

abstract public interface CrashDetector {

    boolean isLastCrashed();
}
