package app.dashboard;

import Cq.D_2;


import Uo.j_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

/**
 * Coroutine body that only sets loadingState to true; it never suspends, so it finishes on its
 * first run.
 */
public final class SetLoadingSuspendLambda extends j_2 implements Function2 {
    public final MutableState loadingState;

    public SetLoadingSuspendLambda(MutableState loadingState, So.c_2 completion) {
        super(2, completion);
        this.loadingState = loadingState;
    }

    @Override
    public final So.c_2 create(Object value, So.c_2 completion) {
        return new SetLoadingSuspendLambda(this.loadingState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance, so runs share nothing but loadingState.
        return ((SetLoadingSuspendLambda) create((D_2) obj, (So.c_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        To.a_2 suspended = To.a_2.COROUTINE_SUSPENDED;
        ResultKt.a(obj);
        this.loadingState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
