/*
 * Holds a Context used for permission checks and for building a list through
 * LocationPermissionsLambda. hasPermission asks ContextCompat whether a permission is granted.
 * fetchItems runs the lambda through the method cached under the same id and lookup signature as
 * CommonUtils.isLocationValid, and falls back to an empty list. Both methods advance the shared
 * static flowCounter/flowState pair.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import androidx.core.content.ContextCompat;

public final class PermissionChecker {
    public final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    public static final boolean hasPermission(PermissionChecker checker, String permission) {
        int state = PermissionChecker.flowState;
        boolean granted = true;
        int counter = (((state | 0x1d) << 1) - (state ^ 0x1d)) % 128;
        flowCounter = counter;
        PermissionChecker.flowState = (((counter | 0x4b) << 1) - (counter ^ 0x4b)) % 128;
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held; any
        // other value, such as -1 for denied, leaves granted false.
        if (ContextCompat.checkSelfPermission(checker.context, permission) == 0) {
            int step = PermissionChecker.flowState + 79;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                granted = false;
            }
        } else {
            granted = false;
        }
        int nextState = PermissionChecker.flowState;
        int step = (nextState & 0x75) + (nextState | 0x75);
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 27 / 0;
        }
        return granted;
    }

    public final List fetchItems() {
        try {
            LocationPermissionsLambda locationPermissionsLambda = new LocationPermissionsLambda(this);
            SafeResult outcome;
            try {
                Object[] args = new Object[6];
                args[5] = null;
                args[4] = 7;
                args[3] = locationPermissionsLambda;
                // The argument slots match isLocationValid: a zero long, two false flags, the
                // lambda, 7 and null.
                args[1] = args[2] = Boolean.FALSE;
                args[0] = 0L;
                Object method = MethodCache.cached(1891373281);
                if (method == null) {
                    // On a cache miss, the lookup keys come from ViewConfiguration and TextUtils
                    // calls plus fixed offsets.
                    int baseKey = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 812;
                    int lengthKey = TextUtils.getOffsetAfter("", 0) + 52;
                    char charKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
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
                // Unwraps InvocationTargetException so the caller sees the error the invoked
                // method threw.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // When the outcome carries no value, the default is Kotlin's immutable empty list.
            List list = (List) SafeResults.valueOrDefault(outcome, CollectionsKt.emptyList());
            PermissionChecker.flowState = (flowCounter + 87) % 128;
            return list;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static int flowCounter;
    public static int flowState = 1;

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
