package com.sdk.poibase.model.poi;

import java.io.Serializable;

/**
 * The fence around a recommended drop-off point.
 */
public class FenceInfo implements Serializable {
}
