/*
 * A suspend lambda that takes a BaseEvent and forwards it to handleEvent on the
 * BaseDecomposeViewModel it was built with. invoke calls create to obtain a new instance that
 * holds the event in L$0 and the caller's continuation, then runs invokeSuspend on it once. The
 * body never suspends and always finishes with Unit.
 */
package app.viewmodel5;

import com.jalronex.application.ui.base.events.BaseEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BaseEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final BaseDecomposeViewModel this$0;

    public BaseEventCoroutine(BaseDecomposeViewModel BaseDecomposeViewModelStateFlow, Continuation continuation) {
        super(2, continuation);
        this.this$0 = BaseDecomposeViewModelStateFlow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BaseEvent event = (BaseEvent) obj;
        Continuation continuation = (Continuation) obj2;
        return ((BaseEventCoroutine) create(event, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BaseEvent event = (BaseEvent) this.L$0;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the result it receives carries a failure, and handleEvent is
        // skipped in that case. invoke always passes Unit, which is not a failure.
        ResultKt.throwOnFailure(obj);
        this.this$0.handleEvent(event);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        BaseEventCoroutine coroutine = new BaseEventCoroutine(this.this$0, completion);
        coroutine.L$0 = obj;
        return coroutine;
    }
}
