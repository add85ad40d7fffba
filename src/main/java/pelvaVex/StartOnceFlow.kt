package pelvaVex

import Fq.j_2
import app.events2.ScopeErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class StartOnceFlow<T: Any>(
    private val flow: j_2<T?>,
    private val scope: CoroutineScope,
    private val suspendPushToFlow: suspend CoroutineScope.() -> Unit,
) {
    private val started = AtomicBoolean(false)
    /**
     * Catches errors thrown inside the launched block.
     */
    private val exceptionHandler: ScopeErrorHandler = ScopeErrorHandler(this)


    fun startFlow(): j_2<T?> {
        // The first call launches suspendPushToFlow; a later call that sees started set only
        // returns the flow.
        if (!started.get()) {
            started.set(true)
            scope.launch(exceptionHandler) { suspendPushToFlow() }
        }
        return flow
    }
}
