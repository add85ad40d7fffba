/*
 * Asks the owner's catchTioManager to catch the event's tio type. On a reward it posts a
 * CatchTioEffect carrying that reward, and on an error it emits CatchErrorEvent.
 */
package app.exchange9

import effects.CatchErrorEvent
import com.jalronex.domain.entities.data.tio.CatchTioResult
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.huntReward(owner: TradingPairsViewModel, event: CatchTioEvent) {
    when (val result = owner.catchTioManager.catchTio(event.tioType)) {
        is CatchTioResult.Reward -> {
            owner.postEffect(CatchTioEffect(event.tioType, result.reward))
        }
        is CatchTioResult.Error -> {
            owner.emitEffect(CatchErrorEvent)
        }
    }
}
