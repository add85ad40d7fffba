/*
 * Repeatedly calls requestExchange on the view model, one minute apart.
 */
package exchange2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.minutes

class PollingLoop(private val target: ExchangeViewModel) {

    suspend fun run(scope: CoroutineScope) {
        // The first request runs at once, and the loop ends once the scope is cancelled.
        while (scope.isActive) {
            target.requestExchange()
            delay(1.minutes)
        }
    }
}
