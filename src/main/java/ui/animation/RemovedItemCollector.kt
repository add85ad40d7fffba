package ui.animation

import M0.j0_2
import M0.k0_2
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
		if (coordinates.size.height.toFloat() > scrollState.i()) {
			scrollState.j(coordinates.size.height)
		}
		//only the selected item at the top of the list records its offset
		if (item.uuid == selectedItem?.uuid && index == 0) {
			//the y offset of this layout within its parent, 0 without a parent
			val y = (coordinates.J()?.localPositionOf(coordinates, Offset.Zero) ?: Offset.Zero).y.toInt()
			// Stored first, because RemovedItem reads the offset back from offsetState.
			offsetState.j(y)
			removedItemState.value = RemovedItem(offsetState.i(), item)
		}
	}
}
