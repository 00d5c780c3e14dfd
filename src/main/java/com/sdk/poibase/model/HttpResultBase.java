package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * The status every POI service reply carries; errno 0 is success.
 */
public class HttpResultBase implements Serializable {
    public int errno;
}
