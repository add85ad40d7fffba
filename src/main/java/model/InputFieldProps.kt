package model

import androidx.compose.foundation.text.KeyboardOptions
import content.IconStyle
import typography.TextStyle

/**
 * The style of an input field: the entered text's style (labelStyle), the label above it (text,
 * iconRes, textStyle), the hint shown while empty (hint, hintIconRes, hintStyle), the border and
 * background, the keyboard, and the icons at both ends.
 */
data class InputFieldProps(
    val isVisible: Boolean = true,
    val labelStyle: TextStyle = TextStyle(),
    val text: String = "",
    val iconRes: Int? = null,
    val textStyle: TextStyle = TextStyle(),
    val hint: String = "",
    val hintIconRes: Int? = null,
    val hintStyle: TextStyle = TextStyle(),
    val borderStyle: BorderStyle = BorderStyle(),
    val backgroundColor: Long = 0L,
    val keyboard: KeyboardOptions = KeyboardOptions.Default,
    val leadingIcon: IconStyle? = null,
    val trailingIcon: IconStyle? = null,
)
