package component

import androidx.compose.ui.text.TextStyle

/**
 * The view style of a text label: the Compose text style it is drawn with, and the id of the style
 * it came from.
 */
data class ComponentStyle(
    val styleId: String? = null,
    val textStyle: TextStyle? = null,
)
