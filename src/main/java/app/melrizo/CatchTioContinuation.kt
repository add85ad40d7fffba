/*
 * Asks the catch manager to catch the event's item type; a reward goes out as a CatchTioEffect UI
 * event with type and reward, an error as CatchErrorEvent through emitEffect.
 */
package app.melrizo

import com.jalronex.domain.entities.data.tio.CatchTioResult
import effects.CatchErrorEvent

suspend fun catchTio(viewModel: WalletPickerViewModel, tioEvent: CatchTioEvent) {
    when (val result = viewModel.catchTioManager.catchTio(tioEvent.tioType)) {
        is CatchTioResult.Reward -> viewModel.emitUiEvent(
            CatchTioEffect(
                tioType = tioEvent.tioType,
                reward = result.reward,
            ),
        )
        is CatchTioResult.Error -> viewModel.emitEffect(CatchErrorEvent)
    }
}
