/*
 * Collects device signals from eight injected sources and wraps each one in a small value type.
 * Most collections wrap a source in a Function0 provider and pass it to a static helper found by
 * reflection through MethodCache under id 315472261. The helper's outcome is either the raw value
 * or a kotlin Result.Failure, and a failure falls back to a default: an empty string, zero or an
 * empty list. The static dispatch picks one of six signals from a branch number hashed from its
 * int keys, while each instance getter always collects one fixed signal. After each collection the
 * shared static counters here and in the source classes are stepped.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import java.lang.reflect.Method;
import java.util.List;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SignalCollector {
    /**
     * Passed to AccountRepository.dispatch as the only element of its argument array, both by
     * dispatch branch 2 and by getCpuInfo.
     */
    public final AccountRepository configSource;
    /**
     * Wrapped in a TotalMemoryProvider by dispatch branch 1 and by getBootTime; both read a long
     * from it.
     */
    public final MemoryStorageProbe timeSource;
    /**
     * Wrapped in a SensorListProvider by getSensorList.
     */
    public final SensorManagerHolder listSource;
    /**
     * Wrapped in an InputDeviceListProvider by getInputDeviceList.
     */
    public final InputManagerHolder probeListSource;
    /**
     * Wrapped in a CapacityProvider by the default branch of dispatch, the one taken when the
     * branch number is not 1 to 5.
     */
    public final ViewSource viewSource;
    /**
     * Wrapped in a CameraInfoListLambda by dispatch branch 4.
     */
    public final CameraInfoCollector listStore;
    public final UserManagerHolder configSourceExtra;
    public final ConstantsHolder2 nameSource;

    /**
     * Static, so it is shared by every instance and by the static dispatch. Each update reduces
     * with % 128, which keeps it in 0..127 as long as the operands stay non-negative.
     */
    public static int opState = 0;
    /**
     * Stepped together with opState. Each update reads one of the pair and writes the other, as
     * (other + constant) % 128.
     */
    public static int opCounter = 1;

    /**
     * Stores the eight sources as given, with no null checks. A null source is only met when a
     * signal that uses it is collected.
     */
    public SignalCollector(AccountRepository configSource, MemoryStorageProbe timeSource, SensorManagerHolder listSource, InputManagerHolder probeListSource, ViewSource viewSource, CameraInfoCollector listStore, UserManagerHolder configSourceExtra, ConstantsHolder2 nameSource) {
        this.configSource = configSource;
        this.timeSource = timeSource;
        this.listSource = listSource;
        this.probeListSource = probeListSource;
        this.viewSource = viewSource;
        this.listStore = listStore;
        this.configSourceExtra = configSourceExtra;
        this.nameSource = nameSource;
    }

    // Collects one signal; which one is derived from the key parameters.
    public static AbstractProvider dispatch(Object[] args, int salt, int selector, int offset, int seed, int maskLow, int maskHigh) {
        // Everything sits inside one try, so any Throwable, checked or not, leaves through rethrow
        // without having to be declared.
        try {
            // Passed as the int in slot 4 of every reflective call in this method. The instance
            // getters pass the literal 7 as well, except for one branch of getPlatformName.
            Integer mask = 7;
            // Serves two roles: it is slot 0 (the long) of most calls here, and the default value
            // that branch 1 returns when the helper reports a failure.
            Object longResult = 0L;
            int notMaskLow = ~maskLow;
            // By De Morgan this is ~(maskHigh & maskLow), so bothMasks on the next line equals
            // maskLow & maskHigh. For example, maskLow 6 and maskHigh 3 give bothMasks 2.
            int notBoth = ~maskHigh | notMaskLow;
            int bothMasks = ~notBoth;
            // Equivalent to (maskLow & ~selector) | bothMasks. These three mixes serve only as
            // terms in the polynomial that computes branch.
            int firstMix = ~(notMaskLow | selector) | bothMasks;
            int secondMix = ~(notMaskLow | ~selector | maskHigh) | ~(notBoth | selector) | ~(maskLow | selector | maskHigh);
            int thirdMix = ~(maskHigh | maskLow) | (selector | bothMasks);
            // All six key ints feed the branch number through the two helper functions. The int
            // arithmetic wraps on overflow, so only the exact key combination matters. Values 1 to
            // 5 select specific signals and any other value falls through to the default branch.
            int hashed = app.crypto.util.ProviderRegistryHelperKt.squareOfLinear(seed, -1076018391, 5090439 * salt + (maskLow + selector + offset));
            int branch = app.crypto.util.ProviderRegistryHelperKt.scaledSquareOffset(hashed, -1125187584,
                    741505039 * seed + (1582232257 * salt + (-1092730761 * offset
                    + (thirdMix * 307 + (secondMix * -307 + (firstMix * -307 + (selector * -1092731068 + (maskLow * -1092730454 + 799718796))))))),
                    -410583040,
                    1028194304 * hashed + (-1222115328 * seed + (1616379904 * salt + (1256718336 * offset + (168349733 * thirdMix
                    + (-168349733 * secondMix + (firstMix * -168349733 + (1088368604 * selector + (1425068070 * maskLow - 1475346432)))))))));
            // Default for the string branch. If the helper reports a failure this stays empty and
            // becomes the signal's value.
            Object stringResult = "";
            if (branch != 1) {
                if (branch != 2) {
                    if (branch != 3) {
                        if (branch != 4) {
                            if (branch != 5) {
                                // Only args[0] is read, and it must be a SignalCollector. A wrong
                                // type or an empty array throws, and that error is passed on
                                // unchecked through the outer catch.
                                ViewSource viewSource = ((SignalCollector) args[0]).viewSource;
                                CapacityProvider call = new CapacityProvider(viewSource);
                                Object outcome;
                                try {
                                    // Slot layout shared by every call to the helper: a long, two
                                    // booleans set to false, the Function0 provider, an int and a
                                    // null Object. It must match paramTypes position for position,
                                    // or the invoke fails.
                                    Object[] callArgs = new Object[6];
                                    callArgs[5] = null;
                                    callArgs[4] = mask;
                                    callArgs[3] = call;
                                    callArgs[1] = callArgs[2] = Boolean.FALSE;
                                    callArgs[0] = longResult;
                                    // The safe-call helper is resolved reflectively on first use and cached.
                                    Object method = MethodCache.cached(315472261);
                                    if (method == null) {
                                        // The resolve operands are computed at call time from
                                        // platform queries. Each call site derives them
                                        // differently but passes the same id, name string and
                                        // parameter types.
                                        int start = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1500;
                                        int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 52;
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        char key = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                        // Declared types must list long, boolean, boolean,
                                        // Function0, int, Object in this order to match callArgs.
                                        // Primitive classes are used so that the boxed Long,
                                        // Boolean and Integer arguments unbox on invoke.
                                        Class[] paramTypes = new Class[6];
                                        Class<Long> longType = long.class;
                                        Class<Boolean> booleanType = boolean.class;
                                        Class<Integer> intType = int.class;
                                        paramTypes[0] = longType;
                                        paramTypes[1] = booleanType;
                                        paramTypes[2] = booleanType;
                                        paramTypes[3] = Function0.class;
                                        paramTypes[4] = intType;
                                        paramTypes[5] = Object.class;
                                        method = MethodCache.resolve(start, length, key, 1656238538, "setPivotYN16904", paramTypes);
                                    }
                                    // The null receiver means the resolved method is static.
                                    outcome = ((Method) method).invoke(null, callArgs);
                                } catch (Throwable t) {
                                    // Method.invoke wraps the helper's own exception in an
                                    // InvocationTargetException, so the cause is rethrown to
                                    // surface the original. A throwable with no cause, such as an
                                    // access error, is rethrown unchanged.
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                }
                                Result.Companion companion = Result.Companion;
                                // A Kotlin Result seen from Java is either the raw value or a
                                // Result.Failure instance. On failure stringResult keeps its empty
                                // default. The update here works out to opCounter + 93, since (a &
                                // b) + (a | b) equals a + b. For example, 3 gives (1 + 95) % 128 =
                                // 96.
                                if (outcome instanceof Result.Failure) {
                                    int counter = ViewSource.opCounter;
                                    ViewSource.opState = ((counter & 0x5d) + (counter | 0x5d)) % 128;
                                } else {
                                    // Only a success replaces the default with the helper's value.
                                    ViewSource.opCounter = (ViewSource.opState + 43) % 128;
                                    stringResult = outcome;
                                }
                                // A success value that is not a String would throw
                                // ClassCastException at this cast.
                                String value = (String) stringResult;
                                TextValue signal = new TextValue(value);
                                int state = SignalCollector.opState;
                                // Equals state + 33. For example, state 10 gives (0 + 43) = 43,
                                // and 43 % 128 = 43.
                                int step = (state & 0x21) + (state | 0x21);
                                SignalCollector.opCounter = step % 128;
                                if (step % 2 == 0) {
                                    throw null;
                                }
                                return signal;
                            }
                            // This read of nameSource is not used for the value: the provider
                            // below supplies it.
                            ConstantsHolder2 nameSource = ((SignalCollector) args[0]).nameSource;
                            int state = ConstantsHolder2.counterA;
                            // xor plus (and shifted left by one) equals the plain sum, so this is
                            // (counterA + 83) % 128. For example, counterA 10 gives 93.
                            ConstantsHolder2.counterB = ((state ^ 0x53) + ((state & 0x53) << 1)) % 128;
                            // The device name comes from the ModelProvider singleton, not
                            // from an instance field.
                            ModelProvider provider = ModelProvider.INSTANCE;
                            Object outcome;
                            try {
                                Object[] callArgs = new Object[6];
                                callArgs[5] = null;
                                callArgs[4] = mask;
                                callArgs[3] = provider;
                                callArgs[1] = callArgs[2] = Boolean.FALSE;
                                callArgs[0] = longResult;
                                // Same cache id as every other call site, so whichever call site
                                // resolves first fills the cache for all of them.
                                Object method = MethodCache.cached(315472261);
                                if (method == null) {
                                    int start = (android.os.Process.myTid() >> 22) + 1500;
                                    int length = Color.rgb(0, 0, 0) + 16777268;
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    char key = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                    Class[] paramTypes = new Class[6];
                                    Class<Long> longType = long.class;
                                    Class<Boolean> booleanType = boolean.class;
                                    Class<Integer> intType = int.class;
                                    paramTypes[0] = longType;
                                    paramTypes[1] = booleanType;
                                    paramTypes[2] = booleanType;
                                    paramTypes[3] = Function0.class;
                                    paramTypes[4] = intType;
                                    paramTypes[5] = Object.class;
                                    method = MethodCache.resolve(start, length, key, 1656238538, "setPivotYN16904", paramTypes);
                                }
                                outcome = ((Method) method).invoke(null, callArgs);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            Result.Companion companion = Result.Companion;
                            // On success counterA becomes counterB + 33 and the helper's value
                            // replaces the empty default. On failure only counterB moves, and the
                            // value stays "".
                            if (!(outcome instanceof Result.Failure)) {
                                int counter = ConstantsHolder2.counterB;
                                ConstantsHolder2.counterA = (((counter | 0x21) << 1) - (counter ^ 0x21)) % 128;
                                stringResult = outcome;
                            } else {
                                ConstantsHolder2.counterB = (ConstantsHolder2.counterA + 37) % 128;
                            }
                            String value = (String) stringResult;
                            int current = ConstantsHolder2.counterA;
                            // Works out to counterA + 51 before the % 128.
                            int step = (current ^ 0x33) + ((current & 0x33) << 1);
                            ConstantsHolder2.counterB = step % 128;
                            if (step % 2 == 0) {
                                throw null;
                            }
                            // Wraps the value, which is "" when the helper failed.
                            PlainString signal = new PlainString(value);
                            int counter = SignalCollector.opCounter;
                            SignalCollector.opState = ((counter & 0x51) + (counter | 0x51)) % 128;
                            return signal;
                        }
                        // Branch 4: the camera list from listStore. A failure gives an empty list,
                        // not null.
                        CameraInfoCollector listStore = ((SignalCollector) args[0]).listStore;
                        CameraInfoListLambda call = new CameraInfoListLambda(listStore);
                        Object outcome;
                        try {
                            Object[] callArgs = new Object[6];
                            callArgs[5] = null;
                            callArgs[4] = mask;
                            callArgs[3] = call;
                            callArgs[1] = callArgs[2] = Boolean.FALSE;
                            callArgs[0] = longResult;
                            Object method = MethodCache.cached(315472261);
                            if (method == null) {
                                int start = Color.green(0) + 1500;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int length = 52 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                char key = (char) Color.argb(0, 0, 0, 0);
                                Class[] paramTypes = new Class[6];
                                Class<Long> longType = long.class;
                                Class<Boolean> booleanType = boolean.class;
                                Class<Integer> intType = int.class;
                                paramTypes[0] = longType;
                                paramTypes[1] = booleanType;
                                paramTypes[2] = booleanType;
                                paramTypes[3] = Function0.class;
                                paramTypes[4] = intType;
                                paramTypes[5] = Object.class;
                                method = MethodCache.resolve(start, length, key, 1656238538, "setPivotYN16904", paramTypes);
                            }
                            outcome = ((Method) method).invoke(null, callArgs);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        // The empty list is built before the outcome is checked, so the failure
                        // path can swap it in for the Result.Failure object.
                        List emptyList = CollectionsKt.emptyList();
                        Result.Companion companion = Result.Companion;
                        if (outcome instanceof Result.Failure) {
                            // The failure path steps opCounter from opState + 61. Only the success
                            // path below uses the bitwise form, which equals opState + 31.
                            int step = CameraInfoCollector.opState + 61;
                            CameraInfoCollector.opCounter = step % 128;
                            if (step % 2 != 0) {
                                throw null;
                            }
                            outcome = emptyList;
                        } else {
                            int counter = CameraInfoCollector.opState;
                            CameraInfoCollector.opCounter = ((counter & 0x1f) + (counter | 0x1f)) % 128;
                        }
                        // A raw List cast. Element types are not checked here.
                        List cameras = (List) outcome;
                        int state = CameraInfoCollector.opCounter;
                        // Equals opCounter + 55. For example, 2 gives (2 + 55) = 57.
                        int step = (state & 0x37) + (state | 0x37);
                        CameraInfoCollector.opState = step % 128;
                        if (step % 2 == 0) {
                            throw null;
                        }
                        CameraListValue signal = new CameraListValue(cameras);
                        int counter = SignalCollector.opCounter;
                        // ((c | 15) << 1) - (c ^ 15) equals c + 15. For example, c 5 gives (15 <<
                        // 1) - 10 = 20.
                        SignalCollector.opState = (((counter | 0xf) << 1) - (counter ^ 0xf)) % 128;
                        return signal;
                    }
                    // Branch 3: a CPU core count from a fresh CpuCountSupplier. The configSource
                    // read here is not passed to the supplier.
                    AccountRepository cpuInfoReader = ((SignalCollector) args[0]).configSource;
                    // The default count is an Integer 0, returned when the helper reports a
                    // failure.
                    Object coreCount = 0;
                    int counter = AccountRepository.seedState;
                    // Equals seedState + 93, and its parity picks one of two call sites below. The
                    // two differ in slot 0 and in how the resolve operands are derived.
                    int step = ((counter | 0x5d) << 1) - (counter ^ 0x5d);
                    AccountRepository.mixState = step % 128;
                    // Three labelled blocks route the outcome: breaking out of threw unwraps and
                    // rethrows, breaking out of failed steps the counters and keeps the default,
                    // and breaking out of collected goes straight to conversion.
                    collected: {
                        failed: {
                            Throwable failure;
                            threw: {
                                Object outcome;
                                int latest;
                                if (step % 2 != 0) {
                                    CpuCountSupplier provider = new CpuCountSupplier();
                                    try {
                                        Object[] callArgs = new Object[6];
                                        callArgs[5] = null;
                                        callArgs[4] = mask;
                                        callArgs[3] = provider;
                                        callArgs[1] = callArgs[2] = Boolean.FALSE;
                                        // The only call site in this class that passes 1L in slot
                                        // 0. Every other call passes 0L.
                                        callArgs[0] = 1L;
                                        Object method = MethodCache.cached(315472261);
                                        if (method == null) {
                                            int start = MotionEvent.axisFromString("") + 1501;
                                            int length = 100 - AndroidCharacter.getMirror('0');
                                            char key = (char) (android.os.Process.myPid() >> 22);
                                            Class[] paramTypes = new Class[6];
                                            Class<Long> longType = long.class;
                                            Class<Boolean> booleanType = boolean.class;
                                            Class<Integer> intType = int.class;
                                            paramTypes[0] = longType;
                                            paramTypes[1] = booleanType;
                                            paramTypes[2] = booleanType;
                                            paramTypes[3] = Function0.class;
                                            paramTypes[4] = intType;
                                            paramTypes[5] = Object.class;
                                            method = MethodCache.resolve(start, length, key, 1656238538, "setPivotYN16904", paramTypes);
                                        }
                                        outcome = ((Method) method).invoke(null, callArgs);
                                    } catch (Throwable t) {
                                        // The throwable is captured and control jumps out of
                                        // threw, so both call sites share one unwrapping step.
                                        failure = t;
                                        break threw;
                                    }
                                    Result.Companion companion = Result.Companion;
                                    if (outcome instanceof Result.Failure) {
                                        // Leaves coreCount at its default of 0 and runs the
                                        // counter step in the failed block.
                                        break failed;
                                    }
                                    coreCount = outcome;
                                    latest = AccountRepository.seedState;
                                    // Equals (seedState + 27) % 128, run only on success.
                                    AccountRepository.mixState = (((latest | 0x1b) << 1) - (latest ^ 0x1b)) % 128;
                                    break collected;
                                }
                                CpuCountSupplier provider = new CpuCountSupplier();
                                try {
                                    Object[] callArgs = new Object[6];
                                    callArgs[5] = null;
                                    callArgs[4] = mask;
                                    callArgs[3] = provider;
                                    callArgs[1] = callArgs[2] = Boolean.FALSE;
                                    callArgs[0] = longResult;
                                    Object method = MethodCache.cached(315472261);
                                    if (method == null) {
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        int start = 1501 - (globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1);
                                        int length = TextUtils.getTrimmedLength("") + 52;
                                        char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                        Class[] paramTypes = new Class[6];
                                        Class<Long> longType = long.class;
                                        Class<Boolean> booleanType = boolean.class;
                                        Class<Integer> intType = int.class;
                                        paramTypes[0] = longType;
                                        paramTypes[1] = booleanType;
                                        paramTypes[2] = booleanType;
                                        paramTypes[3] = Function0.class;
                                        paramTypes[4] = intType;
                                        paramTypes[5] = Object.class;
                                        method = MethodCache.resolve(start, length, key, 1656238538, "setPivotYN16904", paramTypes);
                                    }
                                    outcome = ((Method) method).invoke(null, callArgs);
                                } catch (Throwable t) {
                                    failure = t;
                                    break threw;
                                }
                                Result.Companion companion = Result.Companion;
                                if (outcome instanceof Result.Failure) {
                                    break failed;
                                }
                                coreCount = outcome;
                                latest = AccountRepository.seedState;
                                AccountRepository.mixState = (((latest | 0x1b) << 1) - (latest ^ 0x1b)) % 128;
                                break collected;
                            }
                            // Reached only by breaking out of threw, so failure is always assigned
                            // here.
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        // Runs only after a Result.Failure, stepping seedState from mixState +
                        // 105.
                        int retry = AccountRepository.mixState + 105;
                        AccountRepository.seedState = retry % 128;
                        if (retry % 2 == 0) {
                            throw null;
                        }
                    }
                    // Number.intValue accepts whatever boxed numeric type the helper returned, or
                    // the default Integer 0.
                    int intValue = ((Number) coreCount).intValue();
                    // Runs on both the success and the failure path, after the count has been
                    // read.
                    int next = AccountRepository.mixState + 15;
                    AccountRepository.seedState = next % 128;
                    if (next % 2 == 0) {
                        int crash = 61 / 0;
                    }
                    IntValue signal = new IntValue(intValue);
                    int last = SignalCollector.opCounter + 29;
                    SignalCollector.opState = last % 128;
                    if (last % 2 != 0) {
                        int crash = 21 / 0;
                    }
                    return signal;
                }
                // The CPU name is delegated to AccountRepository.dispatch. It uses different selector
                // arguments from getCpuInfo, and its result here is cast to String.
                Object[] readerArgs = {((SignalCollector) args[0]).configSource};
                // Java evaluates arguments left to right, so the third and fourth draws from
                // DispatchSeed land in the second and fourth arguments. The second draw goes to
                // the fifth and the first draw to the last. Reordering these statements changes
                // which value lands where.
                int firstKey = DispatchSeed.next();
                int secondKey = DispatchSeed.next();
                String value = (String) AccountRepository.dispatch(readerArgs, DispatchSeed.next(), 1199197372, DispatchSeed.next(), secondKey,
                        -1199197368, firstKey);
                // A non-String result from AccountRepository.dispatch throws ClassCastException at
                // the cast above, which the outer catch passes on.
                CpuTimeValue signal = new CpuTimeValue(value);
                // opState becomes (opCounter + 115) % 128. For example, 20 gives 135 % 128 = 7.
                int step = SignalCollector.opCounter + 115;
                SignalCollector.opState = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return signal;
            }
            // Branch 1: a long read from the memory probe through TotalMemoryProvider. The value
            // is 0 when the helper fails.
            MemoryStorageProbe memoryProbe = ((SignalCollector) args[0]).timeSource;
            TotalMemoryProvider call = new TotalMemoryProvider(memoryProbe);
            Object outcome;
            try {
                Object[] callArgs = new Object[6];
                callArgs[5] = null;
                callArgs[4] = mask;
                callArgs[3] = call;
                callArgs[1] = callArgs[2] = Boolean.FALSE;
                // longResult still holds 0L here, so slot 0 matches the other call sites.
                callArgs[0] = longResult;
                Object method = MethodCache.cached(315472261);
                if (method == null) {
                    int start = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1500;
                    int length = Color.green(0) + 52;
                    char key = (char) TextUtils.indexOf("", "", 0, 0);
                    Class[] paramTypes = new Class[6];
                    Class<Long> longType = long.class;
                    Class<Boolean> booleanType = boolean.class;
                    Class<Integer> intType = int.class;
                    paramTypes[0] = longType;
                    paramTypes[1] = booleanType;
                    paramTypes[2] = booleanType;
                    paramTypes[3] = Function0.class;
                    paramTypes[4] = intType;
                    paramTypes[5] = Object.class;
                    method = MethodCache.resolve(start, length, key, 1656238538, "setPivotYN16904", paramTypes);
                }
                outcome = ((Method) method).invoke(null, callArgs);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            Result.Companion companion = Result.Companion;
            // Failure keeps longResult at 0L and sets opState to opCounter + 113, reduced mod 128.
            if (outcome instanceof Result.Failure) {
                MemoryStorageProbe.opState = (MemoryStorageProbe.opCounter + 113) % 128;
            } else {
                int state = MemoryStorageProbe.opState;
                // Equals opState + 41. For example, opState 100 gives 141 % 128 = 13.
                MemoryStorageProbe.opCounter = ((state & 0x29) + (state | 0x29)) % 128;
                longResult = outcome;
            }
            // The helper's value may be any Number. longValue converts it, and the default 0L
            // passes through unchanged.
            long longValue = ((Number) longResult).longValue();
            MemoryStorageProbe.opCounter = (MemoryStorageProbe.opState + 71) % 128;
            LongHolder signal = new LongHolder(longValue);
            // The last statement before the return has no parity check, so branch 1 always returns
            // its LongHolder once the call has finished.
            SignalCollector.opCounter = (SignalCollector.opState + 53) % 128;
            return signal;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads the same TotalMemoryProvider over timeSource as dispatch branch 1, but returns a
     * LongResult. The value is 0 when the helper reports a failure.
     */
    public final LongResult getBootTime() {
        try {
            // Both slot 0 of the call and the fallback value when the outcome is a Result.Failure.
            Object memoryValue = 0L;
            MemoryStorageProbe memoryProbe = this.timeSource;
            TotalMemoryProvider call = new TotalMemoryProvider(memoryProbe);
            Object outcome;
            try {
                Object[] callArgs = new Object[6];
                callArgs[5] = null;
                // Same slot-4 int as dispatch, written as a literal.
                callArgs[4] = 7;
                callArgs[3] = call;
                callArgs[1] = callArgs[2] = Boolean.FALSE;
                callArgs[0] = memoryValue;
                Object method = MethodCache.cached(315472261);
                if (method == null) {
                    // The operands are derived from different platform queries than in dispatch
                    // branch 1. The id, name string and parameter types are identical, so the
                    // cached Method is shared.
                    int start = 1500 - View.resolveSizeAndState(0, 0, 0);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    int length = 52 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                    char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    Class[] paramTypes = new Class[6];
                    paramTypes[0] = long.class;
                    Class<Boolean> booleanType = boolean.class;
                    Class<Integer> intType = int.class;
                    paramTypes[1] = booleanType;
                    paramTypes[2] = booleanType;
                    paramTypes[3] = Function0.class;
                    paramTypes[4] = intType;
                    paramTypes[5] = Object.class;
                    method = MethodCache.resolve(start, length, key, 1656238538, "setPivotYN16904", paramTypes);
                }
                outcome = ((Method) method).invoke(null, callArgs);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            Result.Companion companion = Result.Companion;
            // Failure path: opCounter becomes opState + 7. Its parity is checked before opState is
            // moved on by another 55 (0x37 through the and-or sum).
            if (outcome instanceof Result.Failure) {
                int step = MemoryStorageProbe.opState + 7;
                int next = step % 128;
                MemoryStorageProbe.opCounter = next;
                if (step % 2 == 0) {
                    throw null;
                }
                MemoryStorageProbe.opState = ((next & 0x37) + (next | 0x37)) % 128;
            } else {
                // Only a success replaces the 0L default.
                memoryValue = outcome;
            }
            long longValue = ((Number) memoryValue).longValue();
            int state = MemoryStorageProbe.opState;
            // Equals (opState + 13) % 128, written in the shifted-or minus xor form.
            MemoryStorageProbe.opCounter = (((state | 0xd) << 1) - (state ^ 0xd)) % 128;
            LongResult signal = new LongResult(longValue);
            // Reads this class's static opCounter without qualification. This is the same field
            // that dispatch and the other getters update.
            int step = opCounter + 57;
            SignalCollector.opState = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return signal;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The CPU details come straight from AccountRepository.dispatch with its own selector pair, and
     * the result must be a CpuInfo2. Unlike the other getters, this method has no catch, so a
     * failed cast propagates as a ClassCastException.
     */
    public final CpuInfo getCpuInfo() {
        int classState = CpuInfo.opState;
        Object[] readerArgs = {configSource};
        // Same left-to-right draw order as dispatch branch 2: the first two draws go to the last
        // and fifth-from-first arguments, the next two to the second and fourth.
        int firstKey = DispatchSeed.next();
        int secondKey = DispatchSeed.next();
        CpuInfo2 details = (CpuInfo2) AccountRepository.dispatch(readerArgs, DispatchSeed.next(), -182724072, DispatchSeed.next(), secondKey, 182724074,
                firstKey);
        // Wraps the CpuInfo2 details. No fallback exists on this path.
        CpuInfo signal = new CpuInfo(details);
        int counter = SignalCollector.opCounter;
        // Equals opCounter + 55. For example, 9 gives ((9 | 55) << 1) - (9 ^ 55) = 126 - 62 = 64.
        int step = ((counter | 0x37) << 1) - (counter ^ 0x37);
        SignalCollector.opState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return signal;
    }

    /**
     * Collects the sensor list through SensorListProvider over listSource. It falls back to an
     * empty list when the helper reports a failure.
     */
    public final SensorListValue getSensorList() {
        try {
            SensorManagerHolder sensorManager = this.listSource;
            SensorListProvider call = new SensorListProvider(sensorManager);
            Object outcome;
            try {
                Object[] callArgs = new Object[6];
                callArgs[5] = null;
                callArgs[4] = 7;
                callArgs[3] = call;
                callArgs[1] = callArgs[2] = Boolean.FALSE;
                // Slot 0 is a literal 0L here rather than a shared local.
                callArgs[0] = 0L;
                Object method = MethodCache.cached(315472261);
                if (method == null) {
                    int start = 1500 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    int length = 52 - ExpandableListView.getPackedPositionGroup(0L);
                    char key = (char) (-1 - TextUtils.indexOf("", '0', 0));
                    Class[] paramTypes = new Class[6];
                    paramTypes[0] = long.class;
                    Class<Boolean> booleanType = boolean.class;
                    Class<Integer> intType = int.class;
                    paramTypes[1] = booleanType;
                    paramTypes[2] = booleanType;
                    paramTypes[3] = Function0.class;
                    paramTypes[4] = intType;
                    paramTypes[5] = Object.class;
                    method = MethodCache.resolve(start, length, key, 1656238538, "setPivotYN16904", paramTypes);
                }
                outcome = ((Method) method).invoke(null, callArgs);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            List emptyList = CollectionsKt.emptyList();
            Result.Companion companion = Result.Companion;
            // Only a failure changes the counters inside this if. A successful outcome is cast to
            // List as returned.
            if (outcome instanceof Result.Failure) {
                int step = SensorManagerHolder.lastState + 5;
                int next = SensorManagerHolder.nextState = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                // Moves lastState on by another 5 from the already reduced nextState, so failure
                // advances the pair by 5 twice.
                SensorManagerHolder.lastState = (next + 5) % 128;
                outcome = emptyList;
            }
            List sensors = (List) outcome;
            int state = SensorManagerHolder.nextState;
            // Equals nextState + 29. For example, 4 gives (4 ^ 29) + ((4 & 29) << 1) = 25 + 8 =
            // 33.
            int step = (state ^ 0x1d) + ((state & 0x1d) << 1);
            SensorManagerHolder.lastState = step % 128;
            if (step % 2 == 0) {
                int crash = 29 / 0;
            }
            SensorListValue signal = new SensorListValue(sensors);
            int counter = SignalCollector.opCounter;
            // Equals opCounter + 41 before the % 128.
            int last = ((counter | 0x29) << 1) - (counter ^ 0x29);
            SignalCollector.opState = last % 128;
            if (last % 2 != 0) {
                int crash = 20 / 0;
            }
            return signal;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads the manufacturer string through the helper; a failed call yields "". The parity of
     * ConstantsHolder2.counterA + 45 chooses between two calls. They differ in slot 4 (12 on the
     * first, 7 on the second) and in how the resolve operands are derived.
     */
    public final StringResult getPlatformName() {
        try {
            // 0L goes into slot 0 of both calls.
            Long timeout = 0L;
            int step = ConstantsHolder2.counterA + 45;
            ConstantsHolder2.counterB = step % 128;
            // The parity of counterA + 45 picks the call site. For example, counterA 1 gives 46,
            // parity 0, which takes the first call with 12 in slot 4.
            int parity = step % 2;
            // Returned as-is when both outcomes are a Result.Failure, so a failed call yields an
            // empty manufacturer string rather than null.
            Object name = "";
            collected: {
                failed: {
                    Throwable failure;
                    threw: {
                        Object outcome;
                        if (parity == 0) {
                            // Uses the ManufacturerProvider singleton directly, not an instance
                            // field.
                            ManufacturerProvider provider = ManufacturerProvider.INSTANCE;
                            try {
                                Object[] callArgs = new Object[6];
                                callArgs[5] = null;
                                callArgs[4] = 12;
                                callArgs[3] = provider;
                                callArgs[1] = callArgs[2] = Boolean.FALSE;
                                callArgs[0] = timeout;
                                Object method = MethodCache.cached(315472261);
                                if (method == null) {
                                    int start = Drawable.resolveOpacity(0, 0) + 1500;
                                    int length = 51 - TextUtils.indexOf("", '0');
                                    char key = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                                    Class[] paramTypes = new Class[6];
                                    paramTypes[0] = long.class;
                                    Class<Boolean> booleanType = boolean.class;
                                    Class<Integer> intType = int.class;
                                    paramTypes[1] = booleanType;
                                    paramTypes[2] = booleanType;
                                    paramTypes[3] = Function0.class;
                                    paramTypes[4] = intType;
                                    paramTypes[5] = Object.class;
                                    method = MethodCache.resolve(start, length, key, 1656238538, "setPivotYN16904", paramTypes);
                                }
                                outcome = ((Method) method).invoke(null, callArgs);
                            } catch (Throwable t) {
                                failure = t;
                                break threw;
                            }
                            Result.Companion companion = Result.Companion;
                            if (!(outcome instanceof Result.Failure)) {
                                name = outcome;
                                // CallTrace.record runs only when a value was obtained, on either
                                // call site.
                                com.zalmeza.android.fpjs_pro.CallTrace.record();
                                System.identityHashCode(nameSource);
                                // Breaking out of collected skips the failed block's counter step.
                                break collected;
                            }
                            break failed;
                        }
                        ManufacturerProvider provider = ManufacturerProvider.INSTANCE;
                        try {
                            Object[] callArgs = new Object[6];
                            callArgs[5] = null;
                            callArgs[4] = 7;
                            callArgs[3] = provider;
                            callArgs[1] = callArgs[2] = Boolean.FALSE;
                            callArgs[0] = timeout;
                            Object method = MethodCache.cached(315472261);
                            if (method == null) {
                                int start = View.MeasureSpec.getMode(0) + 1500;
                                int length = 52 - View.resolveSizeAndState(0, 0, 0);
                                char key = (char) KeyEvent.keyCodeFromString("");
                                Class[] paramTypes = new Class[6];
                                paramTypes[0] = long.class;
                                Class<Boolean> booleanType = boolean.class;
                                Class<Integer> intType = int.class;
                                paramTypes[1] = booleanType;
                                paramTypes[2] = booleanType;
                                paramTypes[3] = Function0.class;
                                paramTypes[4] = intType;
                                paramTypes[5] = Object.class;
                                method = MethodCache.resolve(start, length, key, 1656238538, "setPivotYN16904", paramTypes);
                            }
                            outcome = ((Method) method).invoke(null, callArgs);
                        } catch (Throwable t) {
                            failure = t;
                            break threw;
                        }
                        Result.Companion companion = Result.Companion;
                        if (!(outcome instanceof Result.Failure)) {
                            name = outcome;
                            com.zalmeza.android.fpjs_pro.CallTrace.record();
                            System.identityHashCode(nameSource);
                            break collected;
                        }
                        break failed;
                    }
                    // Reached only through break threw from either call site. The original
                    // exception is surfaced, as elsewhere.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // Runs only after a Result.Failure. counterB becomes (counterA + 77) % 128.
                int state = ConstantsHolder2.counterA;
                int next = (state ^ 0x4d) + ((state & 0x4d) << 1);
                ConstantsHolder2.counterB = next % 128;
                if (next % 2 == 0) {
                    int crash = 92 / 0;
                }
            }
            // A success value that is not a String throws ClassCastException here.
            String value = (String) name;
            StringResult signal = new StringResult(value);
            // opState becomes (opCounter + 75) % 128.
            int last = opCounter + 75;
            SignalCollector.opState = last % 128;
            if (last % 2 != 0) {
                int crash = 56 / 0;
            }
            return signal;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Collects the input device list through InputDeviceListProvider over probeListSource. It
     * falls back to an empty list on a Result.Failure.
     */
    public final ListResult2 getInputDeviceList() {
        try {
            InputManagerHolder inputManager = this.probeListSource;
            InputDeviceListProvider call = new InputDeviceListProvider(inputManager);
            Object outcome;
            try {
                Object[] callArgs = new Object[6];
                callArgs[5] = null;
                callArgs[4] = 7;
                callArgs[3] = call;
                callArgs[1] = callArgs[2] = Boolean.FALSE;
                callArgs[0] = 0L;
                Object method = MethodCache.cached(315472261);
                if (method == null) {
                    int start = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1500;
                    int length = 52 - ExpandableListView.getPackedPositionGroup(0L);
                    char key = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                    Class[] paramTypes = new Class[6];
                    paramTypes[0] = long.class;
                    Class<Boolean> booleanType = boolean.class;
                    Class<Integer> intType = int.class;
                    paramTypes[1] = booleanType;
                    paramTypes[2] = booleanType;
                    paramTypes[3] = Function0.class;
                    paramTypes[4] = intType;
                    paramTypes[5] = Object.class;
                    method = MethodCache.resolve(start, length, key, 1656238538, "setPivotYN16904", paramTypes);
                }
                outcome = ((Method) method).invoke(null, callArgs);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            List emptyList = CollectionsKt.emptyList();
            Result.Companion companion = Result.Companion;
            if (outcome instanceof Result.Failure) {
                int counter = InputManagerHolder.lastState;
                // Equals lastState + 119. For example, lastState 10 gives 129 % 128 = 1.
                InputManagerHolder.nextState = ((counter ^ 0x77) + ((counter & 0x77) << 1)) % 128;
                outcome = emptyList;
            } else {
                // On success the outcome is kept, and lastState moves to nextState + 67.
                InputManagerHolder.lastState = (InputManagerHolder.nextState + 67) % 128;
            }
            List devices = (List) outcome;
            // Runs on both paths before the list is wrapped.
            InputManagerHolder.nextState = (InputManagerHolder.lastState + 49) % 128;
            ListResult2 signal = new ListResult2(devices);
            int state = SignalCollector.opState;
            // Writes the unqualified static opCounter as opState + 79, reduced mod 128.
            opCounter = ((state & 0x4f) + (state | 0x4f)) % 128;
            return signal;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Java erases the type parameter, so the cast to T is never checked and any Throwable, checked
     * or not, leaves undeclared. The RuntimeException return type lets callers write throw
     * rethrow(...) so the compiler sees every path end. The method itself never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
