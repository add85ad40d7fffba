/*
 * Runs on the main dispatcher after an uncaught error. It hides loading, asks the reducer whether
 * it handles the error, and otherwise falls back to the handler of an ErrorHandlerElement found in
 * the failing coroutine's context. Both create and invoke ignore their first argument and build a
 * copy from the captured fields, which invoke then runs at once.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function4;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ErrorReportLambda extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final CoroutineEventHandler store;
    public final Function4 reducer;
    public final Throwable error;
    public final Object state;
    public final CoroutineContext context;

    public ErrorReportLambda(final CoroutineEventHandler store, final Function4 reducer, final Throwable error, final Object state, final CoroutineContext context, final Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.reducer = reducer;
        this.error = error;
        this.state = state;
        this.context = context;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // Everything the body needs is captured in fields, so a copy behaves exactly like the
        // original.
        return new ErrorReportLambda(this.store, this.reducer, this.error, this.state, this.context, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object continuation) {
        return ((ErrorReportLambda)this.create(o, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final CoroutineEventHandler store = this.store;
        // Loading is hidden before the reducer runs, whatever the reducer then decides.
        store.hideLoading();
        // The reducer receives four arguments in this order: the error, the saved state, the
        // store's forceRetry value and its forceHandleDownstream list. Its result is cast to
        // Boolean, so a result of another type throws ClassCastException, and null throws
        // NullPointerException.
        final Boolean forceRetry = store.getForceRetry();
        final List forceRetries = store.getForceHandleDownstreamList();
        // The reducer returns true when it has consumed the error itself
        if (!((Boolean)this.reducer.invoke(this.error, this.state, forceRetry, forceRetries)).booleanValue()) {
            // If the context holds no ErrorHandlerElement, or that element's handler is null,
            // nothing further happens to an error the reducer declined.
            final ErrorHandlerElement errorHandlerElement = (ErrorHandlerElement)this.context.get((CoroutineContext.Key)ErrorHandlerElement.Key);
            if (errorHandlerElement != null) {
                final Function1 handler = errorHandlerElement.getHandler();
                if (handler != null) {
                    handler.invoke(this.error);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
