package com.didi.sdk.foundation.net;

/**
 * What every reply of the app's server carries: errno 0 is success.
 */
public class BaseNetResponse {
    public int errno;
    public String errmsg;

    public BaseNetResponse() {
    }

    public BaseNetResponse(int errno, String errmsg) {
        this.errno = errno;
        this.errmsg = errmsg;
    }
}
