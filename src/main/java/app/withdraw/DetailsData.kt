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
) {
    companion object {
        /**
         * The withdraw view model's form of a row: [description2] is the extra text, and a
         * feeless row ([isFeeless], its "free" text) is highlighted.
         */
        operator fun invoke(
            icon: ResourceId,
            title: StringResource,
            description: TextResolver,
            description2: TextResolver? = null,
            isFeeless: Boolean = false,
        ): DetailsData = DetailsData(
            iconSource = icon,
            title = title,
            description = description,
            additionalDescription = description2,
            highlightDescription = isFeeless,
        )
    }
}
