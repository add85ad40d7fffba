package ui.animation

import androidx.compose.runtime.MutableFloatState as j0_2
import androidx.compose.runtime.MutableIntState as k0_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import app.challenges.ChallengeItemState

/**
 * Layout callback for one row: tracks the tallest height seen and, for the selected first row, its
 * offset and item.
 */
internal class RemovedItemCollector constructor(
	private val item: ChallengeItemState,
	private val selectedItem: ChallengeItemState?,
	private val index: Int,
	private val scrollState: j0_2,
	private val offsetState: k0_2,
	private val removedItemState: MutableState<RemovedItem?>
) : Function1<LayoutCoordinates, Unit> {
	override fun invoke(coordinates: LayoutCoordinates) {
		//keep the largest height laid out so far
		if (coordinates.size.height.toFloat() > scrollState.floatValue) {
			scrollState.floatValue = coordinates.size.height.toFloat()
		}
		//only the selected item at the top of the list records its offset
		if (item.uuid == selectedItem?.uuid && index == 0) {
			//the y offset of this layout within its parent, 0 without a parent
			val y = (coordinates.parentLayoutCoordinates?.localPositionOf(coordinates, Offset.Zero) ?: Offset.Zero).y.toInt()
			// Stored first, because RemovedItem reads the offset back from offsetState.
			offsetState.intValue = y
			removedItemState.value = RemovedItem(offsetState.intValue, item)
		}
	}
}
