/*
 * Flushes on a fixed period: setup launches a coroutine in the analytics scope that posts FLUSH on
 * the event bus at once and then after every intervalMs, until stop cancels it. shouldFlush is
 * always false and onEvent ignores events.
 */
package analytics.flush

import analytics.Analytics
import analytics.EventType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Flush on timer intervals.
 */
class TimerFlushPolicy(private val intervalMs: Long) : FlushPolicy {

    private var timerJob: Job? = null
    private var started: Boolean = false

    override fun shouldFlush(): Boolean = false

    override fun onEvent(event: com.segment.analytics.kotlin.core.a_2) {}

    override fun setup(analytics: Analytics) {
        // Guards against a second timer; stop clears the flag so a later setup can start a fresh
        // one.
        if(!started) {
            started = true
            val coroutineConfig = analytics.coroutineConfig
            timerJob = coroutineConfig.scope.launch(coroutineConfig.dispatcher) {
                // A zero or negative interval posts nothing.
                if (intervalMs <= 0L) return@launch

                while (isActive) {
                    analytics.eventBus().post(EventType.FLUSH)
                    delay(intervalMs)
                }
            }
        }
    }

    override fun reset() {}

    override fun stop() {
        if(started) {
            started = false
            timerJob?.cancel()
        }
    }
}
