package com.sdk.poibase;

/**
 * Told about the text typed in the search box.
 */
public interface SearchTextCallback {
}
