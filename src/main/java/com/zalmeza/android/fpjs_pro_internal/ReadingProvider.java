/*
 * Reads two string values by handing a small provider object to a reflectively resolved static
 * method and unwrapping what it returns. readSensorValue wraps the sensor source in a
 * SensorSourceAdapter and readStringValue wraps the first settings reader in an AndroidIdProvider.
 * Each builds the same six-argument array, looks the method up in MethodCache by a fixed id,
 * resolves it on a miss and invokes it. A kotlin Result.Failure outcome becomes an empty string in
 * both. The methods also update static counters shared with SensorSource and SettingsReader.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import kotlin.Result;
import kotlin.jvm.functions.Function0;

public final class ReadingProvider {

    /**
     * Call count for elapsedTick; decides when the cached uptime is refreshed.
     */
    public static int tickValue;
    /**
     * Last uptime read, returned between refreshes.
     */
    public static int valueCache;
    public static int branchState;
    public static int branchCounter = 1;
    public final SensorSource sensorSource;
    public final SettingsReader firstReader;
    public final OpenedFrom secondReader;

    public ReadingProvider(SensorSource sensorSource, SettingsReader firstReader, OpenedFrom secondReader) {
        this.sensorSource = sensorSource;
        this.firstReader = firstReader;
        this.secondReader = secondReader;
    }

    // Refreshes the cached uptime only once every 8164452 calls.
    public static int elapsedTick() {
        int count = tickValue;
        // The first call has count 0 and so refreshes; calls 2 through 8164452 return that cached
        // value, and the call with count 8164452 refreshes again.
        int remainder = count % 8164452;
        tickValue = count + 1;
        if (remainder != 0) {
            return valueCache;
        }
        // The cast keeps only the low 32 bits of the millisecond count, so the value turns
        // negative after about 24.8 days of uptime.
        return valueCache = (int) SystemClock.elapsedRealtime();
    }

    public final String readSensorValue() {
        try {
            int state = branchState;
            // The expression equals state + 51, so branchCounter becomes (branchState + 51) % 128;
            // for state 0 it gives 51.
            branchCounter = (((state | 0x33) << 1) - (state ^ 0x33)) % 128;
            // The adapter is the Function0 passed as the fourth argument of the reflective call.
            SensorSourceAdapter adapter = new SensorSourceAdapter(sensorSource);
            String fallback;
            Object result;
            try {
                // Argument order matches the parameter types built on a cache miss: long 0, two
                // false booleans, the Function0, the int 7 and a null Object.
                Object[] args = new Object[6];
                args[5] = null;
                args[4] = 7;
                args[3] = adapter;
                args[1] = args[2] = Boolean.FALSE;
                args[0] = 0L;
                // The target method is resolved reflectively and cached by id.
                Object method = MethodCache.cached(315472261);
                fallback = "";
                if (method == null) {
                    // On a cache miss the three leading resolve arguments are computed from
                    // platform calls rather than written as literals.
                    int first = Gravity.getAbsoluteGravity(0, 0) + 1500;
                    float minVolume = AudioTrack.getMinVolume();
                    int second = 52 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    char third = (char) (TextUtils.lastIndexOf("", '0') + 1);
                    Class[] types = new Class[6];
                    types[0] = long.class;
                    Class<Boolean> boolType = boolean.class;
                    Class<Integer> intType = int.class;
                    types[1] = boolType;
                    types[2] = boolType;
                    types[3] = Function0.class;
                    types[4] = intType;
                    types[5] = Object.class;
                    method = MethodCache.resolve(first, second, third, 1656238538, "setPivotYN16904", types);
                }
                // The method is static, so the receiver is null.
                result = ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Unwraps InvocationTargetException so the caller sees the exception thrown by the
                // target method itself; an exception with no cause propagates unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A Result.Failure in place of a value means the read failed; it is replaced by an
            // empty string before the cast.
            if (result instanceof Result.Failure) {
                SensorSource.nextState = (SensorSource.lastState + 103) % 128;
                result = "";
            }
            // Throws ClassCastException if the method returns anything other than a String, null
            // or a failure.
            String value = (String) result;
            int sourceState = SensorSource.lastState;
            int sum = (sourceState & 0x77) + (sourceState | 0x77);
            SensorSource.nextState = sum % 128;
            if (sum % 2 != 0) {
                throw null;
            }
            // A null result keeps the empty fallback, so this method never returns null.
            if (value == null) {
                int counter = branchCounter;
                int next = counter + 41;
                branchState = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                branchState = ((counter ^ 0x69) + ((counter & 0x69) << 1)) % 128;
            } else {
                fallback = value;
            }
            int counter = branchCounter;
            // Equals counter + 125 modulo 128; for counter 1 it gives 126.
            branchState = ((counter & 0x7d) + (counter | 0x7d)) % 128;
            return fallback;
        } catch (Throwable thrown) {
            // Any checked exception is rethrown unchanged through sneakyThrow, so callers may
            // receive exceptions the signature does not declare.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Follows the same flow as readSensorValue with an AndroidIdProvider built from firstReader,
     * but a null returned by the method is passed on as null rather than replaced.
     */
    public final String readStringValue() {
        try {
            int counter = branchCounter;
            branchState = ((counter & 0xf) + (counter | 0xf)) % 128;
            AndroidIdProvider provider = new AndroidIdProvider(firstReader);
            Object fallback;
            Object result;
            try {
                Object[] args = new Object[6];
                args[5] = null;
                args[4] = 7;
                args[3] = provider;
                args[1] = args[2] = Boolean.FALSE;
                args[0] = 0L;
                // The target method is resolved reflectively and cached by id.
                Object method = MethodCache.cached(315472261);
                fallback = "";
                if (method == null) {
                    int first = 1500 - TextUtils.getOffsetBefore("", 0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int second = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 51;
                    char third = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                    Class[] types = new Class[6];
                    types[0] = long.class;
                    Class<Boolean> boolType = boolean.class;
                    Class<Integer> intType = int.class;
                    types[1] = boolType;
                    types[2] = boolType;
                    types[3] = Function0.class;
                    types[4] = intType;
                    types[5] = Object.class;
                    method = MethodCache.resolve(first, second, third, 1656238538, "setPivotYN16904", types);
                }
                result = ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A failure leaves the empty-string fallback; any other result, including null,
            // becomes the returned value.
            if (result instanceof Result.Failure) {
                int state = SettingsReader.nextState;
                SettingsReader.nextState = ((SettingsReader.lastState = ((state & 3) + (state | 3)) % 128) + 31) % 128;
            } else {
                SettingsReader.nextState = (SettingsReader.lastState + 15) % 128;
                fallback = result;
            }
            String value = (String) fallback;
            int state = SettingsReader.lastState;
            int sum = (state ^ 0x15) + ((state & 0x15) << 1);
            SettingsReader.nextState = sum % 128;
            if (sum % 2 != 0) {
                int trap = 65 / 0;
            }
            int lastCounter = branchCounter;
            branchState = ((lastCounter & 0x3b) + (lastCounter | 0x3b)) % 128;
            return value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
     * return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
