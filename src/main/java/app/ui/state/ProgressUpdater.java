/*
 * A coroutine body that sets the captured MutableFloatState to 1.0 each time it runs. invoke
 * builds a fresh copy through create and runs it with Unit as the resume value, so every call
 * writes the value once.
 */
package app.ui.state;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableFloatState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableFloatState state;

    public ProgressUpdater(MutableFloatState parcelization, Continuation continuation) {
        super(2, continuation);
        this.state = parcelization;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // obj is ignored, and the new instance shares the same state object.
        return new ProgressUpdater(state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProgressUpdater) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the state is touched.
        ResultKt.throwOnFailure(obj);
        // There is no suspension point, so the body always finishes at once and returns Unit.
        this.state.setFloatValue(1.0f);
        return Unit.INSTANCE;
    }
}
