/*
 * Saves the state of holder.e between suspensions: a Context, two more spilled objects, a long,
 * the resumed value and the step label. On resume it stores the value, sets the flag bit on label
 * and calls e again with two nulls and this continuation.
 */
package com.garvatro.risk;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RiskSetupContinuation extends ContinuationImpl {

    public int label;

    public Context L$0;

    public E_2 L$1;

    public n5.l L$2;

    public long J$0;

    public Object result;

    public final Ys.a_2 holder;

    public RiskSetupContinuation(Ys.a_2 configholder, ContinuationImpl continuation) {
        super(continuation);
        holder = configholder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit tells the suspending function that it is being resumed
        label = label | 0x80000000;
        return holder.e(null, null, this);
    }
}
