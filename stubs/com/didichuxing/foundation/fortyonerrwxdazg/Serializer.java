package com.didichuxing.foundation.fortyonerrwxdazg;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the HTTP stack's request-body serializer.
 */
public abstract class Serializer<T> {
    public abstract InputStream serialize(T value) throws IOException;
}
