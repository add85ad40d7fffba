/*
 * Pairs an Android Context with its ConnectivityManager and exposes them through static accessors.
 * dispatch computes a predicate from its six selector ints. On one outcome it wraps args[0] in a
 * ConnectivityTask, runs it through a static method found by MethodCache and invoked reflectively,
 * turns any ProbeFailure into a failure carrying ConnectivityError.Failed, and returns the form
 * produced by ProbeResults.normalize. On the other outcome it returns the stored
 * ConnectivityManager. The static fields stateA and stateB are shared by both methods and updated
 * modulo 128 as they run.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public final class ConnectivityContext {
    public static int stateA = 0;
    public static int stateB = 1;
    public final Context context;
    public final ConnectivityManager connectivityManager;

    public ConnectivityContext(Context context, ConnectivityManager connectivityManager) {
        this.context = context;
        this.connectivityManager = connectivityManager;
    }

    public static final Context getContext(ConnectivityContext connectivityContext) {
        int i = stateA + 11;
        stateB = i % 128;
        int i1 = i % 2;
        Context context = connectivityContext.context;
        if (i1 == 0) {
            int i2 = 75 / 0;
        }
        return context;
    }

    // Depending on the selectors, either runs the connectivity task through the reflective runner
    // or returns the connectivity manager of the context passed in args[0].
    public static Object dispatch(Object[] args, int selector1, int selector2, int selector3, int selector4, int selector5, int selector6) {
        try {
            int notSelector6 = ~selector6;
            int mixA = ~(~selector4 | notSelector6 | ~selector2) | ~(selector4 | selector6 | selector2);
            int mixB = ~(notSelector6 | selector4) | ~(notSelector6 | selector2);
            int mixC = ~(selector2 | selector6) | selector4;
            int mixed = ControlFlow.Predicate.mix(selector1, 961048624, 1661237432 * selector5 + (selector4 + selector6 + selector3));
            if (ControlFlow.Predicate.test(mixed, 184877056,
                    selector1 * 500164112 + (selector5 * -1614655000 + (selector3 * -2040814133
                    + (mixC * 595 + (mixB * -595 + (mixA * -595 + (selector6 * -2040813538 + (selector4 * -2040814728 + 92927091))))))),
                    1800994816,
                    2020540416 * mixed + (1553989632 * selector1 + (-1559232512 * selector5 + (-605159424 * selector3 + (-724679527 * mixC
                    + (724679527 * mixB + (mixA * 724679527 + (-1329838950 * selector6 + (119520104 * selector4 - 281083904))))))))) != 1) {
                // args[0] must be a ConnectivityContext; any other type throws ClassCastException.
                ConnectivityContext connectivityContext = (ConnectivityContext) args[0];
                ConnectivityTask task = new ConnectivityTask(connectivityContext);
                ProbeResult result;
                try {
                    // The argument order matches the resolved method's parameter types: long,
                    // Function0, int, Object.
                    Object[] callArgs = new Object[4];
                    callArgs[3] = null;
                    callArgs[2] = 1;
                    callArgs[1] = task;
                    callArgs[0] = 0L;
                    // Reuses the method cached under this key and resolves it by name and
                    // signature only when the cache holds nothing.
                    Object cachedMethod = MethodCache.cached(-1526103662);
                    result = (ProbeResult) ((Method) (cachedMethod == null
                            ? MethodCache.resolve((ViewConfiguration.getFadingEdgeLength() >> 16) + 812,
                            52 - KeyEvent.normalizeMetaState(0), (char) (-1 - TextUtils.lastIndexOf("", '0')),
                            -713291299, "setPivotYN16904",
                            new Class[]{long.class, Function0.class, int.class, Object.class}) : cachedMethod)).invoke(null, callArgs);
                } catch (Throwable th) {
                    // Reflection wraps the task's exception, so its cause, when present, is
                    // rethrown to surface the task's own error.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // A success passes through unchanged; only the counters move.
                if (result instanceof ProbeSuccess) {
                    int d = stateB;
                    int i10 = (d & 13) + (d | 13);
                    stateA = i10 % 128;
                    if (i10 % 2 != 0) {
                        int i11 = 90 / 0;
                    }
                } else {
                    // Any result that is neither a success nor a failure is rejected.
                    if (!(result instanceof ProbeFailure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Every failure is replaced by a ProbeFailure holding the single
                    // ConnectivityError.Failed instance.
                    Throwable error = (Throwable) ((ProbeFailure) result).error;
                    ConnectivityError.Failed failed = ConnectivityError.Failed.instance;
                    ProbeFailure failure = new ProbeFailure<>(failed);
                    stateA = (stateB + 93) % 128;
                    result = failure;
                }
                ProbeResult normalized = ProbeResults.normalize(result);
                int c = stateA;
                int i10 = ((c | 117) << 1) - (c ^ 117);
                stateB = i10 % 128;
                if (i10 % 2 == 0) {
                    int i11 = 26 / 0;
                }
                return normalized;
            }
            // The other outcome returns the stored ConnectivityManager without running any task.
            ConnectivityContext connectivityContext = (ConnectivityContext) args[0];
            int c = stateA;
            int i10 = ((c ^ 33) + ((c & 33) << 1)) % 128;
            stateB = i10;
            ConnectivityManager manager = connectivityContext.connectivityManager;
            int i11 = ((i10 | 21) << 1) - (i10 ^ 21);
            stateA = i11 % 128;
            if (i11 % 2 != 0) {
                throw null;
            }
            return manager;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked generic cast lets any Throwable, checked or not, leave dispatch without being
     * declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
