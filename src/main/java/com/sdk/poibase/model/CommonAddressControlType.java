package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * How the common-address entries of the select page are controlled.
 */
public class CommonAddressControlType implements Serializable {
}
