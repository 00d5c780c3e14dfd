package com.sdk.poibase.model.poi;

import java.io.Serializable;

/**
 * The station that a drop-off point snaps to.
 */
public class StationInfo implements Serializable {
}
