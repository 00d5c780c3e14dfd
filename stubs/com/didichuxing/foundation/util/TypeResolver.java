package com.didichuxing.foundation.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for the foundation SDK's type helper: the type argument that an object's class gives
 * the generic interface or superclass it implements.
 */
public final class TypeResolver {
    private TypeResolver() {
    }

    public static Type resolveType(Object object) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            for (Type parent : type.getGenericInterfaces()) {
                if (parent instanceof ParameterizedType) {
                    return ((ParameterizedType) parent).getActualTypeArguments()[0];
                }
            }
            if (type.getGenericSuperclass() instanceof ParameterizedType) {
                return ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
