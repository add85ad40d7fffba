/*
 * One detail row: an icon, a title resource and the value text shown beside it.
 */
package app.event

import app.draw.ResourceId
import app.keyboard.ErrorText
import app.keyboard.StringResource

data class ListItem(
    val iconSource: ResourceId,
    val titleProvider: StringResource,
    val valueProvider: ErrorText,
)
