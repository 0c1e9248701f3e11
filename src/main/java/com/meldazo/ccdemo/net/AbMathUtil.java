package com.meldazo.ccdemo.net;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns a request object into its fields for a form or JSON body.
 */
public class AbMathUtil {

    /**
     * Name → value of every instance field of the object's class, in declaration order.
     */
    public static Map<String, Object> objToHash(Object obj) throws IllegalAccessException {
        Map<String, Object> hash = new LinkedHashMap<>();
        for (Field f : obj.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) {
                continue;
            }
            f.setAccessible(true);
            hash.put(f.getName(), f.get(obj));
        }
        return hash;
    }
}
