/*
 * Coroutine exception handler that, on an uncaught exception, launches an ErrorReportLambda on the
 * store's scope and main dispatcher. It passes along the error, the reducer, the saved state and
 * the failing coroutine's context.
 */
package app.flow;

import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ErrorHandlerContext extends AbstractCoroutineContextElement implements CoroutineExceptionHandler
{
    public final CoroutineEventHandler store;
    public final Function4 reducer;
    public final Object state;

    public ErrorHandlerContext(final CoroutineEventHandler store, final Function4 reducer, final Object state) {
        // Registering under CoroutineExceptionHandler.Key is what lets coroutines find this
        // element as their exception handler.
        super(CoroutineExceptionHandler.Key);
        this.store = store;
        this.reducer = reducer;
        this.state = state;
    }

    @Override
    public final void handleException(final CoroutineContext coroutineContext, final Throwable t) {
        final CoroutineEventHandler store = this.store;
        // The failing context is forwarded so that ErrorReportLambda can look up an
        // ErrorHandlerElement in it.
        BuildersKt.launch(store.getScope(), store.getDispatchers().getMain(), CoroutineStart.DEFAULT, new ErrorReportLambda(store, this.reducer, t, this.state, coroutineContext, null));
    }
}
