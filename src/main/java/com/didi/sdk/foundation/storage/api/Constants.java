/*
 * A final, empty holder class that cannot be instantiated or subclassed.
 */
package com.didi.sdk.foundation.storage.api;

public final class Constants {
    private Constants() {}
}
