/*
 * A suspend lambda that takes a Throwable and reports it through handleError on the
 * BaseDecomposeViewModel it holds. invoke creates a new instance that keeps the error in L$0, then
 * runs its body once. The body does not suspend, and it returns Unit after handleError returns.
 */
package app.viewmodel5;

import com.jalronex.application.ui.base.events.BaseEvent;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final BaseDecomposeViewModel this$0;

    public ErrorCoroutine(BaseDecomposeViewModel BaseDecomposeViewModelStateFlow, Continuation continuation) {
        super(2, continuation);
        this.this$0 = BaseDecomposeViewModelStateFlow;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ErrorCoroutine coroutine = new ErrorCoroutine(this.this$0, completion);
        coroutine.L$0 = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The Throwable cast runs before create, so a non-Throwable argument throws
        // ClassCastException here rather than inside invokeSuspend.
        ErrorCoroutine coroutine = (ErrorCoroutine) create((Throwable) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        return coroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Throwable error = (Throwable) this.L$0;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        final BaseDecomposeViewModel presenterBase = this.this$0;
        final BaseEvent str = null;
        final boolean showError = true;
        final List errorEvents = CollectionsKt.emptyList();
        // Only the error changes between calls. The other three arguments are always null, true
        // and an empty list, and their effect is decided inside handleError.
        presenterBase.handleError(error, str, showError, errorEvents);
        return Unit.INSTANCE;
    }
}
