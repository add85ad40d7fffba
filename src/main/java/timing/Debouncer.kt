package timing

import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Dispatches only the last event sent within delayMillis; each send restarts the wait.
 */
class Debouncer(
    private val viewModel: BaseViewModel,
    private val scope: CoroutineScope,
    val delayMillis: Long
) {
    var job: Job? = null
        private set

    fun send(event: BaseEvent) {
        job?.cancel()
        job = scope.launch {
            delay(delayMillis)
            viewModel.dispatchEvent(event)
        }
    }

    /** The fiat withdraw screen's name for [send]. */
    fun submit(event: BaseEvent) = send(event)
}
