/*
 * A suspend lambda that passes a Throwable to handleError on its BaseViewModel. invoke builds a
 * new instance through create with the error in L$0, then runs invokeSuspend once; that call
 * finishes without suspending and returns Unit.
 */
package app.viewmodel5;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ErrorHandlerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final BaseViewModel this$0;

    public ErrorHandlerCoroutine(BaseViewModel BaseViewModelStateFlow, Continuation continuation) {
        super(2, continuation);
        this.this$0 = BaseViewModelStateFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ErrorHandlerCoroutine coroutine = new ErrorHandlerCoroutine(this.this$0, continuation);
        coroutine.L$0 = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument must be a Throwable, or this cast throws ClassCastException before any new
        // instance exists.
        ErrorHandlerCoroutine coroutine = (ErrorHandlerCoroutine)
            create((Throwable) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return coroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable error = (Throwable) this.L$0;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = CollectionsKt.emptyList();
        // Apart from the error, handleError always receives the same fixed values: null, true and
        // a fresh empty list from CollectionsKt.emptyList.
        this.this$0.handleError(error, null, true, list);
        return Unit.INSTANCE;
    }
}
