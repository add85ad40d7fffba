package app.flow;

import app.coroutine.CoroutineBuilders;
import app.coroutine.CoroutineExceptionHandler;
import app.coroutine.CoroutineExceptionHandlerKey;
import app.functions.FourParamLambda;
import app.util3.DispatcherHolder;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * Exception handler for the store's coroutines, registered under the coroutine exception handler
 * key.
 */
public final class ErrorHandlerContext extends AbstractCoroutineContextElement implements CoroutineExceptionHandler
{
    public final CoroutineEventHandler store;
    public final FourParamLambda reducer;
    public final Object state;

    public ErrorHandlerContext(final CoroutineEventHandler store, final FourParamLambda reducer, final Object state) {
        super(CoroutineExceptionHandlerKey.INSTANCE);
        this.store = store;
        this.reducer = reducer;
        this.state = state;
    }

    @Override
    public final void handleException(final CoroutineContext coroutineContext, final Throwable t) {
        final CoroutineEventHandler store = this.store;
        // Reporting is launched as a new coroutine on the store's scope and dispatcher rather than
        // run inside handleException. The reducer and handler therefore run later, in that
        // coroutine.
        CoroutineBuilders.launch$default(store.scope, ((DispatcherHolder)store.dispatchers).dispatcher, null, new ErrorReportLambda(store, this.reducer, t, this.state, coroutineContext, null), 2);
    }
}
