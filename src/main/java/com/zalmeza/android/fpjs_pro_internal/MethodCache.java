package com.zalmeza.android.fpjs_pro_internal;

import com.zalmeza.android.fpjs_pro.tools.threading.SafeCalls;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The methods the library calls by reflection, cached under the key each call site gives. The
 * call sites also pass an encoded reference to the class that holds the method (start, length and
 * key); that reference is not read here. The method is looked up by its name and parameter types
 * among the library's helpers (SafeCalls), and a name no helper has throws NoSuchMethodException.
 */
public final class MethodCache {
    private static final ConcurrentHashMap<Integer, Method> CACHE = new ConcurrentHashMap<>();

    private MethodCache() {
    }

    /** The method cached under hash, or null before the first resolve. */
    public static Object cached(int hash) {
        return CACHE.get(hash);
    }

    public static Object resolve(int start, int length, char key, int hash, String name, Class[] types) throws NoSuchMethodException {
        Method method = SafeCalls.class.getMethod(name, types);
        CACHE.put(hash, method);
        return method;
    }
}
