/*
 * Holds a native probe and an Android context, and invokeReflective runs an InvokeAction built on
 * this instance. It passes the action, together with 0L, 1 and null, to a static method looked up
 * through MethodCache, and returns that method's Outcome. The static accessors take the instance
 * explicitly and expose both fields, stepping the shared guard counters modulo 128 as they do. Any
 * exception from the call is rethrown without being wrapped.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

public final class ProxyInvoker {
    public final NativeProbe handler;
    public final Context context;
    public static int guardState;
    public static int guardCounter;

    static {
        guardState = 0;
        guardCounter = 1;
    }

    public ProxyInvoker(NativeProbe nativeProbe, Context context) {
        this.handler = nativeProbe;
        this.context = context;
    }

    public final Outcome invokeReflective() {
        try {
            InvokeAction action = new InvokeAction(this);
            Outcome outcome;
            try {
                // The argument order must match the Class array handed to resolve: long,
                // Function0, int, Object.
                Object[] args = new Object[4];
                args[3] = null;
                args[2] = 1;
                args[1] = action;
                args[0] = 0L;
                // The target method is resolved once and then taken from the cache
                Object cached = MethodCache.cached(-1526103662);
                // invoke is called with a null receiver, which works only because the resolved
                // method is static.
                outcome = (Outcome) ((Method) (cached == null
                        ? MethodCache.resolve(812 - (ViewConfiguration.getScrollBarSize() >> 8), 52 - KeyEvent.getDeadChar(0, 0),
                        (char) View.getDefaultSize(0, 0), -713291299, "setPivotYN16904",
                        new Class[]{long.class, Function0.class, int.class, Object.class}) : cached)).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps the target's exception in InvocationTargetException, so the
                // cause is rethrown to surface the original. A throwable with no cause is rethrown
                // as it is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int counter = guardCounter;
            // (c & 119) + (c | 119) equals c + 119, so a guardCounter of 1 gives 120.
            guardState = ((counter & 119) + (counter | 119)) % 128;
            return outcome;
        } catch (Throwable thrown) {
            // sneakyThrow lets any checked Throwable escape without a throws clause. Its return
            // type lets it sit inside a throw statement, although it never returns.
            throw sneakyThrow(thrown);
        }
    }

    public static final NativeProbe getHandler(ProxyInvoker proxyInvoker) {
        NativeProbe nativeProbe = proxyInvoker.handler;
        int n = guardState + 21;
        int n2 = n % 128;
        guardCounter = n2;
        if (n % 2 == 0) {
            int unused = 85 / 0;
        }
        n2 += 83;
        guardState = n2 % 128;
        if (n2 % 2 != 0) {
            throw null;
        }
        return nativeProbe;
    }

    /**
     * This reads the field and advances guardState by 61 modulo 128, so a guardCounter of 1 gives
     * 62.
     */
    public static final Context getContext(ProxyInvoker proxyInvoker) {
        int counter = guardCounter;
        Context context = proxyInvoker.context;
        guardState = (counter + 61) % 128;
        return context;
    }

    /**
     * Because T is erased, the cast checks nothing, and the original Throwable is thrown unchanged
     * whatever its type.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
