package app.staking.ui

import com.jalronex.domain.entities.data.tio.CatchTioResult
import effects.CatchErrorEvent
import kotlinx.coroutines.CoroutineScope

internal suspend fun StakingOfferViewModel.catchReward(hunt: CatchTioEvent) {
    // A reward opens the found screen (CatchTioEffect) for the same hunt type; an error only emits CatchErrorEvent.
    when (val catchTioResult = catchTioManager.catchTio(hunt.tioType)) {
        is CatchTioResult.Reward -> emitUiEvent(CatchTioEffect(hunt.tioType, catchTioResult.reward))
        is CatchTioResult.Error -> emitEffect(CatchErrorEvent)
    }
}

/** The coroutine that a CatchTioEvent starts: [catchReward] for its hunt. */
internal fun CatchRewardCoroutine(viewModel: StakingOfferViewModel, event: CatchTioEvent): suspend CoroutineScope.() -> Any? =
    { viewModel.catchReward(event) }
