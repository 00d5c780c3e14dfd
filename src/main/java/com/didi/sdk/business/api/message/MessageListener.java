package com.didi.sdk.business.api.message;

/**
 * Listens for unified messages whose body is a T; its type argument tells how the body is read.
 */
public interface MessageListener<T> {
}
