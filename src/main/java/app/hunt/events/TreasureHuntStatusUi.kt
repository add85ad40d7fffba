package app.hunt.events

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.draw.ResourceId
import app.support.AppImage

/** What the hunt status screen shows: the description's stage, the two chips, the point grid, the terms link and the button. */
data class TreasureHuntStatusState(
    val huntStatus: TreasureHuntStatus,
    val amountGathered: String,
    val collectedText: String,
    val rewardList: List<TreasureHuntReward>,
    val termsUrl: String,
    val buttonRes: Int,
)

/** One point of the hunt's grid: its place in the found list and whether it was found. */
data class TreasureHuntReward(val index: Int, val isFound: Boolean)

/** What the status screen's controls send. */
sealed interface ConsentEventType {
    data object Close : ConsentEventType
    data class OpenTerms(val url: String) : ConsentEventType
    data class MainButtonClicked(val huntStatus: TreasureHuntStatus) : ConsentEventType
    data class PointClicked(val index: Int) : ConsentEventType
}

/** The description's stage for the mapper's status: both ended states end the hunt. */
fun TreasureHuntStatus2.uiStatus(): TreasureHuntStatus = when (this) {
    TreasureHuntStatus2.NOT_VERIFIED -> TreasureHuntStatus.NOT_YET_STARTED
    TreasureHuntStatus2.IN_PROGRESS -> TreasureHuntStatus.ON_GOING
    TreasureHuntStatus2.COMPLETED -> TreasureHuntStatus.COMPLETED
    TreasureHuntStatus2.EVENT_ENDED_WITH_REWARDS, TreasureHuntStatus2.EVENT_ENDED_NO_REWARDS -> TreasureHuntStatus.ENDED
}

/** The screen's state for the view model's: one grid point per entry of the found list. */
fun MelriZoStatusState.uiState(): TreasureHuntStatusState = TreasureHuntStatusState(
    huntStatus = huntStatus.uiStatus(),
    amountGathered = amountGathered,
    collectedText = collectedText,
    rewardList = isTioFoundList.mapIndexed { index, found -> TreasureHuntReward(index, found) },
    termsUrl = termsUrl,
    buttonRes = buttonRes,
)

/** A drawable id that the chip takes as optional (callers always pass one). */
fun ResourceId(id: Int?): ResourceId = ResourceId(id!!)

/** A grid point: its found icon (primary list) once found, else its not-found icon; only a found point is clickable. */
@Composable
fun TreasureHuntPointItem(reward: TreasureHuntReward, onEvent: (ConsentEventType) -> Unit) {
    val icons = if (reward.isFound) iconResIdsPrimary else iconResIdsSecondary
    AppImage(
        ResourceId(icons[reward.index % icons.size]),
        modifier = Modifier
            .size(64.dp)
            .clickable(enabled = reward.isFound) { onEvent(ConsentEventType.PointClicked(reward.index)) }
            .testTag("treasure_hunt_status_point_${reward.index}")
    )
}
