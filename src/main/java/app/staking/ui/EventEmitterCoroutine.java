/*
 * Suspend block that reports the current text of an amount source to a listener as an
 * AmountChanged event, then completes without suspending. create copies the captured listener and
 * source into a fresh instance bound to the given continuation. invoke chains create and
 * invokeSuspend, so each run starts from a new instance.
 */
package app.staking.ui;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EventEmitterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onEvent;
    public final Amount source;

    public EventEmitterCoroutine(Function1 function1, Amount amountDisplay, Continuation continuation) {
        super(2, continuation);
        this.onEvent = function1;
        this.source = amountDisplay;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure, so the listener is never called after a
        // failed resume.
        ResultKt.throwOnFailure(obj);
        // The text is read when the block runs, not when it was built, so edits made to the source
        // in between are reflected.
        this.onEvent.invoke(new AmountChanged(this.source.getText()));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EventEmitterCoroutine(this.onEvent, this.source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((EventEmitterCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
