/*
 * Integer result codes, declared as constants of an annotation type: zero means success and all
 * failures are negative, with -1 unknown, -100 to -102 for network, config and server, and -120
 * onward for download through cancellation.
 */
package com.didi.mait.sdk.fortyonebzmypc;

public @interface ErrorCode {
    int SUCCESS           =    0;
    int ERROR_UNKNOWN     =   -1;
    int ERROR_NETWORK     = -100;
    int ERROR_CONFIG      = -101;
    int ERROR_SERVER      = -102;
    int ERROR_DOWNLOAD    = -120;
    int ERROR_VERIFY      = -121;
    int ERROR_INSTALL     = -122;
    int ERROR_LOAD        = -123;
    int ERROR_UNZIP       = -124;
    int ERROR_TIMEOUT     = -125;
    int ERROR_CANCELLED   = -126;

}
