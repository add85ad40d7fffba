package com.zalmeza.android.fpjs_pro_internal;

import android.location.Location;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;


/**
 * Bundles a location provider, a permission checker, an enabled flag and a timeout for one
 * location lookup.
 */
public final class LocationRequester {
    public final LocationProvider source;
    public final PermissionChecker permissionChecker;
    public final boolean enabled;
    public final long timeout;

    public LocationRequester(LocationProvider source, PermissionChecker permissionChecker, boolean enabled, long timeout) {
        this.source = source;
        this.permissionChecker = permissionChecker;
        this.enabled = enabled;
        this.timeout = timeout;
    }
    public static int flowCounter;
    public static int flowState = 1;
    public static int tidCallCount;
    public static int lambdaName;

    // Caches the current thread id and refreshes it once every 6292291 calls.
    public static int vmName() {
        // The remainder is taken before the increment, so the very first call (count 0) fills the
        // cache; later calls reuse it until the count reaches the next multiple.
        int randomInt = tidCallCount % 6292291;
        tidCallCount++;
        if ((randomInt == 0)) {
            lambdaName = android.os.Process.myTid();
        }
        return lambdaName;
    }

    // args[0] is the requester, args[1] the timeout; the int keys only select which lambda is used.
    public static Location fetchLocation(Object[] args, int k0, int k1, int k2, int k3, int k4, int k5) {
        try {
            // Passed as the int argument of the reflective call; isLocationValid and fetchItems
            // pass 7 in the same position.
            Integer flags = 6;
            int t0 = ~(~k1 | k4);
            int t1 = ~(~k4 | ~k3) | t0;
            int t2 = k4 | k3;
            int mixed = app.crypto.util.ProviderRegistryHelperKt.squareOfLinear(k2, -2104995841, -39394691 * k0 + (k4 + k3 + k5));
            Throwable error;
            dispatch: {
                // A result other than 1 takes the lookup-lambda branch; a result of 1 falls
                // through to the current-location lambda, which also receives the timeout.
                if (app.crypto.util.ProviderRegistryHelperKt.scaledSquareOffset(mixed, -1450508288,
                        k2 * 1996616689 + (1055723859 * k0 + (1773845519 * k5
                        + (t2 * 613 + (t1 * 613 + (t0 * -613 + (k3 * 1773844906 + (k4 * 1773844906 - 1404835566))))))),
                        -778371072,
                        -289079296 * mixed + (-319553536 * k2 + (-1529085952 * k0 + (-754188288 * k5 + (1126725195 * t2
                        + (t1 * 1126725195 + (-1126725195 * t0 + (-1880913482 * k3 + (k4 * -1880913482 + 198443008)))))))))
                        != 1) {
                    // args[0] must be a LocationRequester and args[1] a Number; anything else
                    // throws ClassCastException, which leaves through rethrow unchanged.
                    LocationRequester requester = (LocationRequester) args[0];
                    long timeout = ((Number) args[1]).longValue();
                    LocationLookupLambda lookup = new LocationLookupLambda(requester);
                    Outcome outcome;
                    try {
                        // The slots must line up with parameterTypes: long, boolean, boolean,
                        // Function1, int, Object; invoke unboxes the Long timeout and the Integer
                        // flags.
                        Object[] callArgs = new Object[6];
                        callArgs[5] = null;
                        callArgs[4] = flags;
                        callArgs[3] = lookup;
                        callArgs[1] = callArgs[2] = Boolean.FALSE;
                        callArgs[0] = timeout;
                        // Every reflective call site in these classes uses cache key 1891373281
                        // and resolves the same name and parameter types.
                        Object method = MethodCache.cached(1891373281);
                        if (method == null) {
                            int baseKey = 812 - TextUtils.indexOf("", "", 0);
                            int lengthKey = (android.os.Process.myTid() >> 22) + 52;
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char charKey = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                            Class[] parameterTypes = new Class[6];
                            Class<Long> longType = long.class;
                            Class<Boolean> booleanType = boolean.class;
                            Class<Integer> intType = int.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = booleanType;
                            parameterTypes[2] = booleanType;
                            parameterTypes[3] = Function1.class;
                            parameterTypes[4] = intType;
                            parameterTypes[5] = Object.class;
                            method = MethodCache.resolve(baseKey, lengthKey, charKey, 13211822, "vD14832N6715", parameterTypes);
                        }
                        // The receiver is null, so the resolved method must be static; anything it
                        // throws arrives wrapped and is handled after the dispatch block.
                        outcome = (Outcome) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e1) {
                        error = e1;
                        break dispatch;
                    }
                    // The outcome is converted with a null fallback, so a null Location can be
                    // returned.
                    Location location = vD14832N6715.vD14832N6715(outcome, null);
                    int counter = LocationRequester.flowCounter;
                    // (c | 0x69) * 2 - (c ^ 0x69) equals c + 0x69, so the state becomes (counter +
                    // 105) % 128, always 0..127; counter 0 gives 105. The returned location does
                    // not depend on it.
                    LocationRequester.flowState = (((counter | 0x69) << 1) - (counter ^ 0x69)) % 128;
                    return location;
                }
                LocationRequester requester = (LocationRequester) args[0];
                long timeout = ((Number) args[1]).longValue();
                CurrentLocationLambda current = new CurrentLocationLambda(requester, timeout);
                Outcome outcome;
                try {
                    Object[] callArgs = new Object[6];
                    callArgs[5] = null;
                    callArgs[4] = flags;
                    callArgs[3] = current;
                    callArgs[1] = callArgs[2] = Boolean.FALSE;
                    callArgs[0] = timeout;
                    Object method = MethodCache.cached(1891373281);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int baseKey = 813 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        int lengthKey = Gravity.getAbsoluteGravity(0, 0) + 52;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char charKey = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                        Class[] parameterTypes = new Class[6];
                        Class<Long> longType = long.class;
                        Class<Boolean> booleanType = boolean.class;
                        Class<Integer> intType = int.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = booleanType;
                        parameterTypes[2] = booleanType;
                        parameterTypes[3] = Function1.class;
                        parameterTypes[4] = intType;
                        parameterTypes[5] = Object.class;
                        method = MethodCache.resolve(baseKey, lengthKey, charKey, 13211822, "vD14832N6715", parameterTypes);
                    }
                    outcome = (Outcome) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e1) {
                    error = e1;
                    break dispatch;
                }
                Location location = vD14832N6715.vD14832N6715(outcome, null);
                int state = LocationRequester.flowState;
                // (s ^ 0x35) + ((s & 0x35) << 1) equals s + 53; state 1 gives 54.
                LocationRequester.flowCounter = ((state ^ 0x35) + ((state & 0x35) << 1)) % 128;
                return location;
            }
            // Exceptions thrown by the invoked method come wrapped in InvocationTargetException;
            // throwing the cause gives callers the original exception, and a throwable with no
            // cause is thrown as it is.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable throwable) {
            // Lets checked throwables leave without a throws clause on fetchLocation.
            throw rethrow(throwable);
        }
    }

    /**
     * Returns requester.source; the counter writes do not affect the result.
     */
    public static final LocationProvider getSource(LocationRequester requester) {
        int state = LocationRequester.flowState;
        flowCounter = ((state & 0x71) + (state | 0x71)) % 128;
        LocationProvider source = requester.source;
        // Replaces the value written just above; (s & 0x71) + (s | 0x71) equals s + 113.
        flowCounter = (state + 77) % 128;
        return source;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked after erasure, and T is inferred as RuntimeException at each call
        // site, so the original throwable is thrown unchanged; the method never returns normally.
        throw (T) thrown;
    }
}
