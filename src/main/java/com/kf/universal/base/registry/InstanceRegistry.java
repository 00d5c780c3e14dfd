/*
 * Creates each class's instance lazily through its no-argument constructor and caches it in a
 * shared map until remove or clear drops it.
 */
package com.kf.universal.base.registry;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 通过反射创建并缓存各个类的唯一实例
 *
 */
public class InstanceRegistry {

    private static final ConcurrentHashMap<Class<?>, Object> instances = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> clazz) {
        T instance = (T) instances.get(clazz);
        if (instance == null) {
            // Locking on the class object and reading the map again makes concurrent first calls
            // build only one instance per class.
            synchronized (clazz) {
                instance = (T) instances.get(clazz);
                if (instance != null) {
                    return instance;
                }

                try {
                    Constructor<T> constructor = clazz.getDeclaredConstructor();
                    // setAccessible allows private constructors such as the one in WebParams. A
                    // failure caches nothing and returns null, and a later call tries again.
                    constructor.setAccessible(true);
                    instance = constructor.newInstance();
                    instances.put(clazz, instance);
                } catch (Exception e) {
                    // 创建失败时返回 null
                }
            }
        }
        return instance;
    }

    public static void remove(Class<?> clazz) {
        instances.remove(clazz);
    }

    public static void clear() {
        instances.clear();
    }
}
