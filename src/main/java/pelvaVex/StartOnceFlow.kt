package pelvaVex

import app.events2.ScopeErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class StartOnceFlow<T>(
    val flow: Flow<T>,
    private val scope: CoroutineScope,
    private val suspendPushToFlow: suspend CoroutineScope.() -> Unit,
) : Flow<T> {
    internal val started = AtomicBoolean(false)
    /**
     * Catches errors thrown inside the launched block.
     */
    private val exceptionHandler: ScopeErrorHandler = ScopeErrorHandler(this)


    /**
     * The repositories' form: [origin] is the cached state the flow exposes and [initialize] fills
     * it, run once in [scope] when the flow is first started. Called with named arguments; the
     * scope comes first so a positional (flow, scope) { } call still means the main constructor.
     */
    constructor(scope: CoroutineScope, origin: Flow<T>, initialize: suspend () -> Unit) :
        this(origin, scope, suspendPushToFlow = { initialize() })

    fun startFlow(): Flow<T> {
        // The first call launches suspendPushToFlow; a later call that sees started set only
        // returns the flow.
        if (started.compareAndSet(false, true)) {
            scope.launch(exceptionHandler) { suspendPushToFlow() }
        }
        return flow
    }

    /** The mediators' name for [startFlow]. */
    fun observe(): Flow<T> = startFlow()

    /** The mediators' name for [startFlow]. */
    fun asFlow(): Flow<T> = startFlow()

    /** The first value, once [startFlow] has started the push. */
    suspend fun first(): T = startFlow().first()

    /** The mediators' name for [startFlow]. */
    fun flow(): Flow<T> = startFlow()

    /** Collecting it starts the push once, as [startFlow] does, and collects the flow. */
    override suspend fun collect(collector: FlowCollector<T>) = startFlow().collect(collector)
}
