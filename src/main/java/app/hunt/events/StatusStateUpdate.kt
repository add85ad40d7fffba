/*
 * State transform that overwrites status, found flags, button text, terms address and collected
 * text, keeping every other field of the given state.
 */
package app.hunt.events

import androidx.annotation.StringRes

class StatusStateUpdate(
    val huntStatus: TreasureHuntStatus2,
    val isTioFoundList: List<Boolean>,
    val foundCount: Int,
    val totalCount: Int,
    val termsUrl: String,
    @StringRes val buttonRes: Int
) : Function1<MelriZoStatusState, MelriZoStatusState>{
    override fun invoke(p1: MelriZoStatusState): MelriZoStatusState {
        // foundCount 2 and totalCount 3 give "2/3".
        val amountText = "$foundCount/$totalCount"

        return p1.copy(
            huntStatus = huntStatus,
            isTioFoundList = isTioFoundList,
            buttonRes = buttonRes,
            collectedText = amountText,
            termsUrl = termsUrl
        )
    }

}
