package com.didichuxing.foundation.spi;

import java.util.Iterator;

/**
 * Stand-in for the SPI loader: finds the implementations that the program lists in
 * META-INF/services, through the JDK's own java.util.ServiceLoader.
 */
public final class ServiceLoader<S> implements Iterable<S> {
    private final java.util.ServiceLoader<S> loader;

    private ServiceLoader(Class<S> service) {
        loader = java.util.ServiceLoader.load(service, service.getClassLoader());
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return new ServiceLoader<>(service);
    }

    /**
     * The first implementation listed, or null when none is.
     */
    public S get() {
        Iterator<S> it = iterator();
        return it.hasNext() ? it.next() : null;
    }

    @Override
    public Iterator<S> iterator() {
        return loader.iterator();
    }
}
