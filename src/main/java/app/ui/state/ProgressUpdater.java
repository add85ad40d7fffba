package app.ui.state;

import app.coroutines2.CoroutineSingletons;

import continuation.Continuation;

import coroutineimpl.SuspendLambda;

import runtime.FloatState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that sets the float state to 1.0 and finishes without suspending.
 */
public final class ProgressUpdater extends SuspendLambda implements Function2 {
    public final FloatState state;

    public ProgressUpdater(FloatState parcelization, Continuation continuation) {
        super(2, continuation);
        this.state = parcelization;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance bound to the same state; obj is ignored.
        return new ProgressUpdater(state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProgressUpdater) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown before the state is touched.
        ResultKt.throwOnFailure(obj);
        this.state.setFloatValue(1.0f);
        return Unit.INSTANCE;
    }
}
