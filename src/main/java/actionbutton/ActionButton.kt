/*
 * Immutable description of an action button, where every field except the text has a default.
 */
package actionbutton

import sizing.EventTag

data class ActionButton(
    val text: String,
    val uri: String? = null,
    val fallback: String? = null,
    val isSupported: Boolean = true,
    val urlSource: String? = null,
    val actionId: String? = null,
    val isLoading: Boolean = false,
    val size: EventTag = EventTag.FULL
)
