/*
 * Shared integer result codes and an id string as compile-time constants; the error-style codes
 * are negative while the processing, sign and not-found codes are positive.
 */
package com.kf.universal.auth.common;

public class AuthCodes {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static final int CODE_UNKNOWN = -1;
    public static final int CODE_ERROR = -2;
    public static final int CODE_CANCEL = -3;
    public static final int CODE_PENDING = -4;
    public static final int CODE_TIMEOUT = -5;
    public static final int CODE_PROCESSING = 150;
    public static final int CODE_SIGN_FAILED =101;
    public static final int CODE_NOT_FOUND = 192;
    public static final int BYTE_MAX_VALUE = 0x7F;
    /**
     * Derived from the line above: 0x7F is 127, so this is 128, one past the largest signed byte
     * value.
     */
    public static final int BYTE_OVERFLOW_VALUE = BYTE_MAX_VALUE + 1;
}
