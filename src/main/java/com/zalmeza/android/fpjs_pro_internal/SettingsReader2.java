/*
 * Wraps a ContentResolver and exposes number, which passes an AndroidIdProvider built over this
 * reader to a reflectively resolved static method and returns the SafeResult it produces. The
 * method is looked up in MethodCache by a fixed id and resolved on a miss with a four-parameter
 * signature of long, Function0, int and Object. Exceptions from the target method reach the caller
 * unwrapped, and checked ones go through sneakyThrow.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.ContentResolver;
import android.graphics.Color;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

public final class SettingsReader2 {

    public static int cacheCount;
    public static int counter = 1;
    /**
     * Held for the provider that number creates; this class does not query it itself.
     */
    public final ContentResolver resolver;

    public SettingsReader2(ContentResolver resolver) {
        this.resolver = resolver;
    }

    public final SafeResult number() {
        try {
            AndroidIdProvider query = new AndroidIdProvider(this);
            SafeResult result;
            try {
                // Argument order follows the resolved signature: long 0, the Function0 provider,
                // the int 1 and a null Object.
                Object[] args = new Object[4];
                args[3] = null;
                args[2] = 1;
                args[1] = query;
                args[0] = 0L;
                // The target method is resolved reflectively and cached by id.
                Object method = MethodCache.cached(-1526103662);
                // The cast assumes the method returns a SafeResult; a null return is passed on as
                // null.
                result = (SafeResult) ((Method) (method == null
                        ? MethodCache.resolve((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 812,
                        16777268 + Color.rgb(0, 0, 0), (char) Color.red(0), -713291299, "setPivotYN16904",
                        new Class[]{long.class, Function0.class, int.class, Object.class}) : method)).invoke(null, args);
            } catch (Throwable e) {
                // Unwraps InvocationTargetException so the target's own exception is what
                // propagates.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            cacheCount = (counter + 101) % 128;
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
