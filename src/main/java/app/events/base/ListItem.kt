package app.events.base

import app.draw.ResourceId
import app.keyboard.StringResource
import app.keyboard.TextResolver

/**
 * The key is titleProvider.toString(), so items in a list need distinct string forms.
 */
data class ListItem(
    val iconSource: ResourceId,
    val titleProvider: StringResource,
    val valueProvider: TextResolver,
    val fiatValue: TextResolver? = null,
    val textColor: ButtonClickListenerFactory? = null
) : NamedEntry(titleProvider.toString())
