package component.style

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import component.colors.InputFieldColors

/**
 * The view style of an input field, as its text field takes it: modifier, visibility, read-only
 * switch, text style, label and placeholder content, visual transformation, keyboard options and
 * actions, single-line switch, line limits, border brush and colours.
 */
data class ViewStyleDefaults(
    val modifier: Modifier,
    val isVisible: Boolean,
    val isEnabled: Boolean,
    val textStyle: TextStyle,
    val textContentComposable: Function2<*, *, *>?,
    val placeholderComposableFn: Function2<*, *, *>?,
    val visualTransformation: VisualTransformation,
    val inputOptions: KeyboardOptions,
    val keyboardOptions: KeyboardActions,
    val isJustifiedAlignment: Boolean,
    val maxLines: Int,
    val imeAction: Int,
    val borderBrush: Brush?,
    val textFieldColors: InputFieldColors,
)
