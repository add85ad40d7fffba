package app.coroutine2;

import app.buffer.ContextScope;

import app.coroutine.CoroutineBuilders;
import app.coroutine.CoroutineScope;
import app.coroutine.IoDispatchers;
import app.coroutine.RequestConfig;

import app.dispatchers.MainDispatchers;

import app.scheduling.Dispatcher;

import kotlin.coroutines.CoroutineContext;

/**
 * Each holder builds its own scope once. getCoroutineContext always returns that same context.
 */
public final class ScopeHolder implements CoroutineScope {

    public final ContextScope scope;

    public ScopeHolder() {
        RequestConfig requestConfig = CoroutineBuilders.requestConfig();
        Dispatcher dispatcher = IoDispatchers.dispatcher;
        // The context is built from requestConfig and MainDispatchers.dispatcher.
        CoroutineContext context = kotlin.coroutines.e_2.c(requestConfig, MainDispatchers.dispatcher);
        this.scope = new ContextScope(context);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return scope.coroutineContext;
    }
}
