package ui.animation

// An item removed from the list, with the y offset it was laid out at.
internal class RemovedItem constructor(
	internal val offsetY: Int,
	internal val item: Any?
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RemovedItem) return false
		return item == other.item && offsetY == other.offsetY
	}

	/**
	 * Uses the same two fields as equals, so equal values hash alike; a null item counts as 0.
	 */
	override fun hashCode(): Int = (item?.hashCode() ?: 0) * 31 + offsetY.hashCode()

	override fun toString(): String = "RemovedItem(item=$item, offsetY=$offsetY)"
}
