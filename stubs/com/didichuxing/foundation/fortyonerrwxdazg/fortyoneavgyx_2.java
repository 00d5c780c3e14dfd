package com.didichuxing.foundation.fortyonerrwxdazg;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the HTTP stack's request-body serializer, under the name the app extends.
 */
public abstract class fortyoneavgyx_2<T> {
    public abstract InputStream serialize(T value) throws IOException;
}
