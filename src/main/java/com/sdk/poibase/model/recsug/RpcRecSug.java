package com.sdk.poibase.model.recsug;

import java.io.Serializable;

/**
 * Recommended and suggested places, as the POI service returns them.
 */
public class RpcRecSug implements Serializable {
}
