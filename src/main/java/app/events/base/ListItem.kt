package app.events.base

import app.draw.ResourceId
import app.keyboard.StringResource
import app.keyboard.TextResolver

/**
 * The key is title.toString(), so items in a list need distinct string forms.
 */
data class ListItem(
    val icon: ResourceId,
    val title: StringResource,
    val description: TextResolver,
    val content: TextResolver? = null,
    val contentColor: TextColor? = null
) : NamedEntry(title.toString())
