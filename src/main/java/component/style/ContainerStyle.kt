package component.style

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import component.ComponentStyle

/**
 * The view style of a button: its colours for each state, its label's style, its container's
 * modifier, and the gradient brush that replaces the background colour where set.
 */
data class ContainerStyle(
    val backgroundColor: Color,
    val contentColor: Color,
    val disabledColor: Color,
    val pressedColor: Color,
    val rippleColor: Color,
    val textStyle: ComponentStyle,
    val modifier: Modifier?,
    val gradientBrush: Brush?,
)
