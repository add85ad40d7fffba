/*
 * Wraps one reflective call: loadResult passes a new NetworkInterfaceLister as the Function0
 * argument to a static method obtained through MethodCache, with 0L, 1 and null filling the other
 * parameters, and casts what it returns to SafeResult.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

public final class ReflectiveLoader {
    public ReflectiveLoader() {
    }

    public ReflectiveLoader(int i) {
        this();
    }

    /**
     * Runs NetworkInterfaceLister through the reflectively found method and returns its
     * SafeResult.
     */
    public final SafeResult loadResult() {
        try {
            NetworkInterfaceLister lister = new NetworkInterfaceLister();
            try {
                Object[] objArr = new Object[4];
                objArr[3] = null;
                objArr[2] = 1;
                objArr[1] = lister;
                objArr[0] = 0L;
                // Resolution happens only when nothing is cached under this key. The values
                // returned by the Color, View and ViewConfiguration calls are added to the fixed
                // numbers passed to resolve.
                Object cachedMethod = MethodCache.cached(-1526103662);
                if (cachedMethod == null) {
                    Class<?>[] clsArr = {Long.TYPE, Function0.class, Integer.TYPE, Object.class};
                    int blue = Color.blue(0);
                    int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                    cachedMethod = MethodCache.resolve(combineMeasuredStates + 812, 52 + blue, (char) (ViewConfiguration.getFadingEdgeLength() >> 16), -713291299, "setPivotYN16904", clsArr);
                }
                return (SafeResult) ((Method) cachedMethod).invoke(null, objArr);
            } catch (Throwable th) {
                // Reflection wraps the target's exception; its cause, when present, is rethrown
                // instead.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked generic cast lets any Throwable, checked or not, leave loadResult without
     * being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
