package app.withdraw

import app.draw.ResourceId
import app.keyboard.StringResource
import app.keyboard.TextResolver

/**
 * One confirm-screen detail row. Extra text is optional, and highlighting is off by default.
 */
data class DetailsData(
    val iconSource: ResourceId,
    val title: StringResource,
    val description: TextResolver,
    val additionalDescription: TextResolver? = null,
    val highlightDescription: Boolean = false
)
