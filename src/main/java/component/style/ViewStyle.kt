package component.style

import androidx.compose.ui.Modifier
import component.ComponentStyle

/**
 * The view style of an input component: its field's, its label's, and its container's modifier.
 */
data class ViewStyle(
    val inputStyle: ViewStyleDefaults,
    val textLabelStyle: ComponentStyle,
    val containerStyle: Modifier?,
)
