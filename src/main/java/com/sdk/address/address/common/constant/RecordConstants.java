/*
 * Holds one shared integer constant, DEFAULT_VALUE, fixed at zero.
 */
package com.sdk.address.address.common.constant;

public class RecordConstants {
    public static final int DEFAULT_VALUE = 0;
}
