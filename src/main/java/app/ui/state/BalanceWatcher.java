package app.ui.state;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;


import androidx.compose.foundation.ScrollState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that reports whether the value is positive and fires onComplete once the value
 * reaches the maximum.
 */
public final class BalanceWatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onChanged;
    public final ScrollState state;
    public final Function0 onComplete;

    public BalanceWatcher(Function1 function1, ScrollState weightScope, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.onChanged = function1;
        this.state = weightScope;
        this.onComplete = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScrollState state = this.state;
        Function0 onComplete = this.onComplete;
        // obj is ignored; the new instance reuses the same callbacks and scope.
        return new BalanceWatcher(onChanged, state, onComplete, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BalanceWatcher) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ScrollState state = this.state;
        // onChanged gets true only for values above zero; 0 and negatives give false.
        this.onChanged.invoke(Boolean.valueOf(state.getValue() > 0));
        // Completion fires once the current value reaches a known maximum
        if (state.getMaxValue() != Integer.MAX_VALUE && state.getValue() >= state.getMaxValue()) {
            this.onComplete.invoke();
        }
        return Unit.INSTANCE;
    }
}
