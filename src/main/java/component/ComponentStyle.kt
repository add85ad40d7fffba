package component

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow

/**
 * The view style of a text label: the Compose text style it is drawn with, and the id of the style
 * it came from.
 */
data class ComponentStyle(
    val styleId: String? = null,
    val textStyle: TextStyle? = null,
    /** Applied to the label before the caller's own modifier. */
    val modifier: Modifier = Modifier,
    val overflow: TextOverflow = TextOverflow.Clip,
    val softWrap: Boolean = true,
    val maxLines: Int = Int.MAX_VALUE,
    val onTextLayout: (TextLayoutResult) -> Unit = {},
)
