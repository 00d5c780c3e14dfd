package com.sdk.poibase.model.common;

import java.io.Serializable;

/**
 * The driver's common places, as the POI service returns them.
 */
public class RpcCommon implements Serializable {
}
