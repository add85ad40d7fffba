package app.staking.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that sends one AmountChanged carrying source.text each time it runs. It never
 * suspends.
 */
public final class EventEmitterCoroutine extends Uo.j_2 implements Function2 {
    public final Function1 onEvent;
    public final AmountDisplay source;

    public EventEmitterCoroutine(Function1 function1, AmountDisplay amountDisplay, So.c_2 continuation) {
        super(2, continuation);
        this.onEvent = function1;
        this.source = amountDisplay;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        To.a_2 coroutineSingletons = To.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // source.text is read when the body runs, not when the coroutine is created, so a later
        // change to it is picked up.
        this.onEvent.invoke(new AmountChanged(this.source.text));
        return Unit.INSTANCE;
    }

    @Override
    public final So.c_2 create(Object obj, So.c_2 continuation) {
        return new EventEmitterCoroutine(this.onEvent, this.source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each invoke builds a fresh instance through create, so the same coroutine can be started
        // more than once.
        return ((EventEmitterCoroutine) create(obj, (So.c_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
