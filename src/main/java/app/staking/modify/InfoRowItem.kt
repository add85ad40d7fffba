/*
 * Holds one detail-list row: icon, title and value, plus a note that defaults to EmptyText and an
 * info-click flag that defaults to false.
 */
package app.staking.modify

import app.keyboard.TextResolver
import app.keyboard.EmptyText
import app.draw.ResourceId
import app.keyboard.StringResource

data class InfoRowItem(
    val iconSource: ResourceId,
    val titleProvider: StringResource,
    val valueProvider: TextResolver,
    val noteProvider: TextResolver = EmptyText,
    val isInfoClicked: Boolean = false
) : StakingAction {
    /** The row's value, as the detail list reads it. */
    val descriptionProvider: TextResolver get() = valueProvider


    /**
     * The printed text starts with Common rather than the class name.
     */
    override fun toString(): String =
        "Common(iconSource=$iconSource, titleProvider=$titleProvider, valueProvider=$valueProvider, " +
            "noteProvider=$noteProvider, isInfoClicked=$isInfoClicked)"
}
