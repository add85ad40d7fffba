package app.coroutine2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Each holder builds its own scope once. getCoroutineContext always returns that same context.
 */
public final class ScopeHolder implements CoroutineScope {

    public final CoroutineScope scope;

    public ScopeHolder() {
        // The context is a supervisor job on the main dispatcher, so one failed child leaves the
        // others running.
        CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain());
        this.scope = CoroutineScopeKt.CoroutineScope(context);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
