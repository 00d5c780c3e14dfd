package com.didi.sdk.audiorecorder.device;

/**
 * Stand-in for the device's microphone: it is either capturing or not. Capturing and encoding
 * audio is the device's and is not rebuilt.
 */
public final class Microphone {
    private static volatile boolean capturing;

    private Microphone() {
    }

    public static void start() {
        capturing = true;
    }

    public static void stop() {
        capturing = false;
    }

    public static boolean isCapturing() {
        return capturing;
    }
}
