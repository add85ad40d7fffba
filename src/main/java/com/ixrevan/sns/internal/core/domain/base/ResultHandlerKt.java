/*
 * Sends a Result to one of two suspending callbacks and turns their outcome into the usual
 * coroutine return value.
 */
package com.ixrevan.sns.internal.core.domain.base;

import com.ixrevan.sns.internal.features.data.model.common.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public abstract class ResultHandlerKt {

    /**
     * The failure callback comes first and the success callback second. A Result that is neither
     * success nor failure invokes nothing and returns Unit. If the chosen callback suspends, the
     * COROUTINE_SUSPENDED marker is passed up; otherwise the callback's value is replaced by Unit.
     */
    public static final Object handleResult(Result result, Function2 function2, Function2 function22, Continuation continuation) {
        Object unit;
        boolean zIsSuccess = result.isSuccess();
        Unit unit2 = Unit.INSTANCE;
        if (zIsSuccess) {
            Object objInvoke = function22.invoke(((Result.Success) result).getValue(), continuation);
            unit = objInvoke == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objInvoke : unit2;
        } else {
            if (!result.isFailure()) {
                return unit2;
            }
            Object objInvoke2 = function2.invoke(((Result.Failure) result).getValue(), continuation);
            unit = objInvoke2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objInvoke2 : unit2;
        }
        return unit;
    }
}
