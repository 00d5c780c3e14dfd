/*
 * Lets callers ask an implementer for a token and a user id.
 */
package com.sdk.poibase;

public interface UserInfoCallback {
    String getToken();

    String getUserId();
}
