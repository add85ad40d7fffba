package app.hunt.events

import androidx.annotation.StringRes
import app.state.BaseState

/**
 * collectedText holds "found/total"; buttonRes must be a string resource id.
 */
data class MelriZoStatusState(
    val huntStatus: TreasureHuntStatus2,
    val isTioFoundList: List<Boolean>,
    val tioRewardList: List<Boolean>,
    val amountGathered: String,
    val collectedText: String,
    val termsUrl: String,
    @StringRes val buttonRes: Int
) : BaseState()
