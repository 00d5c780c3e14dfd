package com.unionpay.tsmservice.mi.request;

/**
 * What every request to the wallet service carries: an optional extra JSON text.
 */
public class RequestParams {
    private String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
