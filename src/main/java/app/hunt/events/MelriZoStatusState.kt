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
) : BaseState() {
    /**
     * The form the screens' view-model factory builds the initial state in: the hunt's status, which
     * hints are revealed, the puzzle's rewards (a reward stands where the puzzle holds a number),
     * the gathered amount, the collected text, the terms' address and the button's text.
     */
    constructor(
        status: TreasureHuntStatus2,
        revealedHintPuzzle: List<Boolean>,
        puzzle: Iterable<Int?>,
        challengeNumbers: String,
        mobileNumber: String,
        address: String,
        @StringRes bgId: Int,
    ) : this(status, revealedHintPuzzle, puzzle.map { it != null }, challengeNumbers, mobileNumber, address, bgId)
}
