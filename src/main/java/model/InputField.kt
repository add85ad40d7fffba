package model

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.VisualTransformation
import style.ContainerStyle
import style.LayoutSpec

/**
 * An input component: its field (inputFieldState), the label under it, the most characters it
 * takes, its container, and the keyboard and visual transformation that override the field's.
 */
data class InputField(
    val inputFieldState: InputFieldProps = InputFieldProps(),
    val textLabel: LayoutSpec? = null,
    val maxLength: Int? = null,
    val modifier: ContainerStyle? = null,
    val inputOptions: KeyboardOptions? = null,
    val visualTransformation: VisualTransformation? = null,
)
