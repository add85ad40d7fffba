/*
 * Static helpers: JSON getters and a clock read that turn any Throwable into null by wrapping the
 * call in a Kotlin Result failure, a Feistel-style block routine with a seed expander, a byte
 * joiner, a location check and a count/span calculation over LocationEntry lists. The location
 * check looks up a static method through MethodCache on first use and invokes it reflectively with
 * a six-slot argument array, then unwraps the SafeResult with false as the default. Several
 * methods advance static counter/state pairs modulo 128, and these pairs are global state shared
 * by every caller.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.location.Location;
import android.os.SystemClock;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;


import org.json.JSONObject;

public abstract class CommonUtils {
    /**
     * The format pair is advanced by formatBytes, the entry pair by eqCompare, and
     * tidCallCount/cachedTid by vmName.
     */
    public static int formatCounter;
    public static int formatState = 1;
    public static int tidCallCount;
    public static int cachedTid;
    public static int spareCounter;
    public static int spareState = 1;
    public static int entryCounter;
    public static int entryState = 1;

    // Caches the current thread id and refreshes it once every 7600014 calls.
    public static int vmName() {
        // The remainder is taken before the increment, so the very first call (count 0) loads the
        // tid; until then cachedTid holds 0.
        int randomInt = tidCallCount % 7600014;
        tidCallCount++;
        if ((randomInt == 0)) {
            cachedTid = android.os.Process.myTid();
        }
        return cachedTid;
    }

    /**
     * Swaps mirrored pairs up to length/2, so {1,2,3} becomes {3,2,1} with the middle left in
     * place; an empty array is a no-op.
     */
    public static void reverseInPlace(int[] src) {
        for (int index = 0; index < src.length / 2; ++index) {
            int tmp = src[index];
            src[index] = src[src.length - index - 1];
            src[src.length - index - 1] = tmp;
        }
    }
    /**
     * Returns current time in milliseconds.
     */
    public static final Long currentTimeMillis() {
        // Only a Throwable produces the Result failure object, which is mapped to null; otherwise
        // the boxed milliseconds are returned.
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = System.currentTimeMillis();
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(e);
        }
        return (Long) (result instanceof Result.Failure ? null : result);
    }

    /**
     * Yields null when the key is missing, the value can't be coerced to long (getLong throws
     * JSONException), or json is null (the NullPointerException is caught).
     */
    public static final Long getLongSafe(String key, JSONObject json) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = json.getLong(key);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(e);
        }
        return (Long) (result instanceof Result.Failure ? null : result);
    }

    /**
     * Feistel block transform over the given subkeys and S-boxes; the subkeys are
     * used in reverse order when {@code encrypt} is false.
     */
    public static void decryptBlock(int left, int right, boolean encrypt, int rounds, int[] subkeys, int[][] sBoxes, int[] out) {
        // For decryption the subkeys are reversed in place so the same forward loop walks them
        // from the end; they are reversed back before returning, so the caller's array ends up in
        // its original order.
        if (!encrypt) {
            reverseInPlace(subkeys);
        }
        int round = 0;
        while (round < rounds) {
            // Each round XORs left with the round subkey, feeds its four bytes (high to low) to
            // S-boxes 0..3, combines them as ((S0 + S1) ^ S2) + S3, and XORs that into right; the
            // halves then swap. sBoxes needs four rows of 256 entries, and rounds must not exceed
            // subkeys.length.
            int mixed = left ^ subkeys[round];
            int sum = sBoxes[0][mixed >>> 24] + sBoxes[1][mixed >>> 16 & 0xff];
            left = right ^ (sBoxes[2][mixed >>> 8 & 0xff] ^ sum) + sBoxes[3][mixed & 0xff];
            round++;
            right = mixed;
        }
        // The last two subkeys whiten the halves, which are written swapped: out[0] receives the
        // right half and out[1] the left.
        int outLeft = left ^ subkeys[subkeys.length - 2];
        int outRight = right ^ subkeys[subkeys.length - 1];
        if (!encrypt) {
            reverseInPlace(subkeys);
        }
        out[0] = outRight;
        out[1] = outLeft;
    }

    /**
     * Returns the Boolean carried by the SafeResult, or false when the reflective call produces no
     * value.
     */
    public static final boolean isLocationValid(Location location) {
        try {
            // MockLocationCheckLambda wraps the location and is passed to the resolved method. The
            // argument slots match the six parameter types: a zero long, two false flags, the
            // lambda, 7 and null.
            MockLocationCheckLambda check = new MockLocationCheckLambda(location);
            Boolean fallback;
            SafeResult outcome;
            try {
                Object[] args = new Object[6];
                args[5] = null;
                args[4] = 7;
                args[3] = check;
                fallback = Boolean.FALSE;
                args[2] = fallback;
                args[1] = fallback;
                args[0] = 0L;
                // The resolved Method is cached under a fixed id. On a miss, the lookup keys are
                // built from the process id, the thread CPU time and an empty-string search, and
                // are then passed to MethodCache.resolve.
                Object method = MethodCache.cached(1891373281);
                if (method == null) {
                    int baseKey = 812 - (android.os.Process.myPid() >> 22);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int lengthKey = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 51;
                    char charKey = (char) (TextUtils.indexOf("", '0') + 1);
                    Class[] parameterTypes = new Class[6];
                    parameterTypes[0] = long.class;
                    Class<Boolean> booleanType = boolean.class;
                    Class<Integer> intType = int.class;
                    parameterTypes[1] = booleanType;
                    parameterTypes[2] = booleanType;
                    parameterTypes[3] = Function1.class;
                    parameterTypes[4] = intType;
                    parameterTypes[5] = Object.class;
                    method = MethodCache.resolve(baseKey, lengthKey, charKey, 13211822, "vD14832N6715", parameterTypes);
                }
                outcome = (SafeResult) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps thrown errors in InvocationTargetException; rethrowing the
                // cause surfaces the original error to the caller.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            return (Boolean) SafeResults.valueOrDefault(outcome, fallback);
        } catch (Throwable throwable) {
            // rethrow lets checked throwables escape without a throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Works like getLongSafe but uses getBoolean, which also accepts the strings "true" and
     * "false".
     */
    public static final Boolean getBooleanSafe(String key, JSONObject json) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = json.getBoolean(key);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(e);
        }
        return (Boolean) (result instanceof Result.Failure ? null : result);
    }

    /**
     * <p>Creates new state array using the MT19937 initialization step.
     * @param seed1 first part of seed
     * @param seed2 second part of seed
     * @return new state array, generated with provided seed
     */
    public static long[] createSeedState(int seed1, int seed2) {
        long[] state = new long[4];
        // seed1 fills the high 32 bits and seed2 the low 32; for example, seed1=1 and seed2=2 give
        // 0x0000000100000002.
        state[0] = seed2 & 0xffffffffL | (seed1 & 0xffffffffL) << 32;
        for (int index = 1; index < 4; index++) {
            long previous = state[index - 1];
            // Each later word is (prev ^ (prev >> 30)) * 1812433253 + index in wrapping 64-bit
            // arithmetic; >> is arithmetic, so a negative prev keeps its sign bits.
            state[index] = (previous ^ previous >> 30) * 1812433253L + index;
        }
        return state;
    }

    public static final String getStringSafe(String key, JSONObject json) {
        Object fallback = null;
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // get is used instead of getString so that numbers, booleans and JSONObject.NULL yield
            // null rather than being converted to text; a missing key throws and also gives null.
            Object value = json.get(key);
            result = value instanceof String ? (String) value : null;
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(e);
        }
        return (String) (!(result instanceof Result.Failure) ? result : fallback);
    }

    public static final Integer getIntSafe(String key, JSONObject json) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // getInt truncates doubles, so 3.9 becomes 3; a missing key or a non-numeric value
            // gives null.
            result = json.getInt(key);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(e);
        }
        return (Integer) (result instanceof Result.Failure ? null : result);
    }

    // Depending on the keys, counts entries with an int value or returns the clear-to-reset span of the latest entry.
    public static Number eqCompare(Object[] args, int k0, int k1, int k2, int k3, int k4, int k5) {
        int t0 = ~k4;
        int t1 = ~k1 | t0;
        int t2 = ~k5 | ~t1;
        int t3 = k1 | t0;
        int t4 = ~(t1 | k5);
        int mixed = app.crypto.util.ProviderRegistryHelperKt.squareOfLinear(k2, -1519595880, 1075552530 * k0 + (k4 + k5 + k3));
        // branch is derived from the six keys through the two helper polynomials. Only the value 1
        // selects the latest-entry span path; any other value selects the counting path, which
        // returns an Integer where the span path returns a Long.
        int branch = app.crypto.util.ProviderRegistryHelperKt.scaledSquareOffset(mixed, -1244921856,
                k2 * -1855850104 + (k0 * 1710852742 + (k3 * 251837547
                + (t4 * 937 + (t3 * -937 + (t2 * 937 + (k5 * 251838484 + (k4 * 251836610 + 257048825))))))),
                -1300496384,
                1415839744 * mixed + (1111490560 * k2 + (-189792256 * k0 + (-1583874048 * k3 + (-533101253 * t4
                + (533101253 * t3 + (t2 * -533101253 + (-2116975300 * k5 + (-1050772794 * k4 - 1639710720)))))))));
        int count = 0;
        if (branch != 1) {
            List list = (List) args[0];
            int counter = entryCounter;
            // The mod-128 updates here only advance entryCounter/entryState; (a&b)+(a|b) and
            // ((a|b)<<1)-(a^b) both equal a+b.
            entryState = ((counter & 0x47) + (counter | 0x47)) % 128;
            check: {
                if (list != null) {
                    int step = (counter ^ 0x57) + ((counter & 0x57) << 1);
                    entryState = step % 128;
                    if (step % 2 == 0) {
                        list.isEmpty();
                        throw null;
                    }
                    // An empty list skips the loop and returns a count of 0.
                    if (list.isEmpty()) {
                        break check;
                    }
                }
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    // Only entries with a non-null intValue are counted.
                    if (((LocationEntry) iterator.next()).intValue != null) {
                        int next = (entryState + 97) % 128;
                        entryCounter = next;
                        int sum = (count & 0x44) + (count | 0x44);
                        // count grows by exactly one per match: sum is count+0x44 (68), and adding
                        // 0xffffffbd (-67) gives count+1. A negative result means the int
                        // overflowed, which is reported through throwCountOverflow.
                        count = ((sum | 0xffffffbd) << 1) - (sum ^ 0xffffffbd);
                        if (count < 0) {
                            entryState = (((next | 0x31) << 1) - (next ^ 0x31)) % 128;
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
            }
            int nextCounter = entryCounter;
            int step = (nextCounter & 3) + (nextCounter | 3);
            entryState = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return count;
        }
        // The span path needs args[0] to be a List of LocationEntry.
        Iterable entries = (List) args[0];
        entryState = (entryCounter + 53) % 128;
        Iterator iterator = entries.iterator();
        Object latest;
        // An empty list leaves latest null, which makes the method return 0L.
        if (!iterator.hasNext()) {
            int state = entryState;
            entryCounter = (((state | 0x7d) << 1) - (state ^ 0x7d)) % 128;
            latest = null;
        } else {
            latest = iterator.next();
            int step;
            // A single entry is chosen directly, without comparing timestamps.
            if (!iterator.hasNext()) {
                int state = entryState;
                int next = (((state | 0x3b) << 1) - (state ^ 0x3b)) % 128;
                entryCounter = next;
                step = (next & 0x49) + (next | 0x49);
            } else {
                Number end = ((LocationEntry) latest).resetTimestamp;
                long maxEnd = end != null ? end.longValue() : 0L;
                do {
                    Object candidate = iterator.next();
                    Number candidateEnd = ((LocationEntry) candidate).resetTimestamp;
                    long candidateValue;
                    if (candidateEnd != null) {
                        candidateValue = candidateEnd.longValue();
                    } else {
                        candidateValue = 0L;
                    }
                    // Only a strictly larger resetTimestamp replaces the current pick, so ties
                    // keep the earlier entry, and a null timestamp counts as 0.
                    if (maxEnd < candidateValue) {
                        latest = candidate;
                        maxEnd = candidateValue;
                    }
                } while (iterator.hasNext());
                step = entryCounter + 103;
            }
            entryState = step % 128;
        }
        LocationEntry entry = (LocationEntry) latest;
        if (entry != null) {
            entryCounter = (entryState + 85) % 128;
            Number end = entry.resetTimestamp;
            Number duration;
            if (end != null) {
                long endValue = end.longValue();
                Number start = entry.clearTimestamp;
                if (start != null) {
                    entryCounter = (entryState + 123) % 128;
                    // The span is resetTimestamp minus clearTimestamp of the chosen entry; for
                    // example, reset 5000 and clear 1200 give 3800. If either timestamp is null,
                    // the result is 0L.
                    duration = endValue - start.longValue();
                    entryCounter = (entryState + 27) % 128;
                } else {
                    duration = null;
                }
            } else {
                duration = null;
            }
            if (duration != null) {
                long value = duration.longValue();
                int counter = entryCounter;
                int step = (counter & 0x5b) + (counter | 0x5b);
                entryState = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                return value;
            }
        }
        return 0L;
    }

    public static final String formatBytes(byte[] bytes) {
        formatCounter = (formatState + 37) % 128;
        // Each byte goes through ByteHexFormatter and is joined with no separator, prefix or
        // suffix; the limit of -1 means the "..." marker is never added.
        String s = ArraysKt.joinToString(bytes, "", "", "", -1, "...", ByteHexFormatter.INSTANCE);
        formatCounter = (formatState + 21) % 128;
        return s;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
