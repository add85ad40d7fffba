/*
 * Asks melriZoManager to catch the requested tio type, then emits a reward effect on success or a
 * catch-error event on failure.
 */
package app.exchange8

import com.jalronex.domain.entities.data.tio.CatchTioResult
import effects.CatchErrorEvent

suspend fun ExchangeChartViewModel.catchTioEffect(effect: CatchTioEvent) {
    when (val result = melriZoManager.catchTio(effect.tioType)) {
        is CatchTioResult.Reward -> {
            emitEffect(CatchTioEffect(effect.tioType, result.reward))
        }

        is CatchTioResult.Error -> {
            emitEvent(CatchErrorEvent)
        }
    }
}
