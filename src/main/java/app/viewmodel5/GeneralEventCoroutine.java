/*
 * A suspend lambda that forwards a GeneralEvent to onGeneralEvent on the BaseDecomposeViewModel it
 * captured. invoke gets a new instance from create, with the event stored in L$0 and the caller's
 * continuation attached, then runs its body once. The body never suspends and always returns Unit.
 */
package app.viewmodel5;

import com.jalronex.application.ui.base.events.GeneralEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class GeneralEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final BaseDecomposeViewModel this$0;

    public GeneralEventCoroutine(BaseDecomposeViewModel BaseDecomposeViewModelStateFlow, Continuation continuation) {
        super(2, continuation);
        this.this$0 = BaseDecomposeViewModelStateFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GeneralEventCoroutine coroutine = new GeneralEventCoroutine(this.this$0, continuation);
        coroutine.L$0 = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting to GeneralEvent before create means an argument of any other type fails
        // immediately with ClassCastException.
        GeneralEventCoroutine coroutine = (GeneralEventCoroutine)
            create((GeneralEvent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return coroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralEvent event = (GeneralEvent) this.L$0;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the result carries a failure, it is rethrown and onGeneralEvent is not called. invoke
        // itself passes Unit.
        ResultKt.throwOnFailure(obj);
        this.this$0.onGeneralEvent(event);
        return Unit.INSTANCE;
    }
}
