/*
 * Catches the tio type carried by the event and reports the outcome: a reward becomes a catch
 * effect carrying the reward, and an error sends the catch error event.
 */
package app.exchange.order

import effects.CatchErrorEvent
import com.jalronex.domain.entities.data.tio.CatchTioResult

class MelriZoRewardCollector(
    private val owner: SwapViewModel,
    private val request: CatchTioEvent,
) {
    suspend fun collect() {
        val result = owner.catchTioManager.catchTio(request.tioType)
        when (result) {
            is CatchTioResult.Reward -> owner.emitEffect(
                CatchTioEffect(request.tioType, result.reward)
            )
            is CatchTioResult.Error -> owner.sendEvent(CatchErrorEvent)
        }
    }
}
