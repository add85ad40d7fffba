package actionbutton

import sizing.EventTag

/**
 * Represents the state rendered by an [ActionButtonView].
 */
data class ActionButtonState(
    val text: String,
    val uri: String?,
    val isSupported: Boolean,
    val urlSource: String?,
    val backgroundColor: Int?,
    val textColor: Int?,
    val actionId: String?,
    val isLoading: Boolean,
    val size: EventTag,
    val loadingColor: Int? // The color of the progress spinner
)
