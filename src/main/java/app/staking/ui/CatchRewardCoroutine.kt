package app.staking.ui

import com.jalronex.domain.entities.data.tio.CatchTioResult
import effects.CatchErrorEvent

internal suspend fun StakingOfferViewModel.catchReward(hunt: AmountUiModel) {
    // A reward posts FetchChallenges for the same hunt type; an error only emits CatchErrorEvent.
    when (val catchTioResult = tioManager.catchTio(input = hunt.tioType)) {
        is CatchTioResult.Reward -> postEvent(FetchChallenges(hunt.tioType, catchTioResult.reward))
        is CatchTioResult.Error -> emitEffect(CatchErrorEvent)
    }
}
