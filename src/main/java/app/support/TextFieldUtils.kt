/*
 * Helpers for text fields: resolving a layout bound, checking an array prefix for nulls, and a
 * composable that builds a styled outlined field. styledTextField stacks modifiers (style
 * modifier, focus listener, sizing, semantics, label tag) and fills every colour slot from
 * style.colors, with fixed fallbacks. It also merges a resolved text colour into the text style
 * and wraps onValueChange with the state's maxLength. Text, maxLength and isError are read from
 * FieldState on each composition, so changes to them recompose the field.
 */
package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import bounds.BoundMode
import bounds.FixedConstraints
import fieldstate.FieldState
import app.support.FieldStyle
import kotlin.NoWhenBranchMatchedException
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Fixed constraints return their pixel value whatever the mode. For any other constraints, mode
 * ordinal 0 gives Int.MIN_VALUE and ordinal 1 gives Int.MAX_VALUE. Any other ordinal throws.
 */
fun resolveBound(constraints: Constraints, mode: BoundMode): Int = when (constraints) {
    is FixedConstraints -> constraints.px
    else -> when (mode.ordinal) {
        0 -> Int.MIN_VALUE
        1 -> Int.MAX_VALUE
        else -> throw NoWhenBranchMatchedException()
    }
}

fun checkNoNullElements(count: Int, elements: Array<Any?>) {
    // Only the first count elements are checked. A count of 0 or less checks nothing, and a count
    // larger than the array throws an index exception.
    for (index in 0 until count) {
        if (elements[index] == null) {
            // The first null found stops the scan, and its index goes into the message.
            throw NullPointerException(app.text.OutlinedStrings.prefixed(index, "at index "))
        }
    }
}

@Composable
fun styledTextField(
    style: FieldStyle,
    state: FieldState,
    onValueChange: (String) -> Unit,
    onFocus: ((Any?) -> Unit)? = null,
    label: String? = null
) {
    val composedModifier = Y0.a_2.a(style.modifier, y1.E0_2.a, bj.d_2(24))
    // Keyed on onFocus, so the listener is rebuilt only when a different callback is passed.
    val focusListener = remember(onFocus) { bh.s_2(onFocus, 25) }
    val sizedModifier = androidx.compose.foundation.layout.d_2.a(
        androidx.compose.ui.focus.a_2.b(composedModifier, focusListener),
        I0.B2_2.b,
        I0.B2_2.a
    )
    // Has no key, so the value is created once and kept for this call site.
    val semanticsProperties = remember { uu.d_2(13) }
    val modifier = ModifierExtensions.tagged(F1.o_2.a(sizedModifier, false, semanticsProperties), label)
    // When the style sets no text style, the current ambient value is used.
    val textStyle = style.textStyle ?: I0.F2_2.a.current

    // Palette entries that are not set fall back to fixed defaults.
    val colors = style.colors
    val textColor = colors.text ?: f1.r_2.b
    val placeholderColor = colors.placeholder ?: Color(0xFFB0B0B0).value.toLong()
    val focusedLabelColor = colors.focusedLabel ?: Color(0xFF186AFF).value.toLong()
    val disabledLabelColor = colors.disabledLabel ?: Color(0xFFB0B0B0).value.toLong()
    val unfocusedLabelColor = colors.unfocusedLabel ?: Color(0xFFB0B0B0).value.toLong()
    val focusedBorderColor = colors.focusedBorder ?: Color(0xFF186AFF).value.toLong()
    val unfocusedBorderColor = colors.unfocusedBorder ?: Color(0xFF949494).value.toLong()
    val disabledBorderColor = colors.disabledBorder ?: Color(0xFFB0B0B0).value.toLong()
    val errorColor = colors.error ?: Color(0xFFAD283E).value.toLong()
    // Has no fallback, so a null container colour is passed as it is to all four container slots.
    val containerColor = colors.container
    // The first non-null value wins. For example, if only focusedBorder is set, the cursor takes
    // that colour.
    val cursorColor = colors.cursor ?: colors.accent ?: colors.focusedBorder ?: f1.r_2.b
    // The last fallback is the same red as the errorColor default, so when neither colour is set,
    // the error cursor and the error colour match.
    val errorCursorColor = colors.errorCursor ?: colors.error ?: Color(0xFFAD283E).value.toLong()
    val fillerColor = f1.r_2.i
    // Slots are positional. Each label state and each border state gets its own colour, and every
    // other slot gets fillerColor.
    val textFieldColors = I0.z1_2.d(I0.i0_2.a.current).a(
        textColor, textColor, fillerColor, fillerColor,
        containerColor, containerColor, containerColor, containerColor,
        cursorColor, errorCursorColor, null,
        focusedBorderColor, unfocusedBorderColor, disabledBorderColor, errorColor,
        fillerColor, fillerColor, fillerColor, fillerColor,
        fillerColor, fillerColor, fillerColor, fillerColor,
        focusedLabelColor, unfocusedLabelColor, disabledLabelColor, errorColor,
        placeholderColor, placeholderColor, fillerColor, fillerColor,
        fillerColor, fillerColor, fillerColor, fillerColor,
        fillerColor, fillerColor, fillerColor, fillerColor,
        fillerColor, fillerColor, fillerColor, fillerColor,
    )

    val styleColor = textStyle.b()
    // 16 is the raw value of an unspecified colour.
    val resolvedTextColor = if (styleColor.a == 16uL) f1.r_2.b else styleColor
    // The merged style carries only a colour, so every other attribute of textStyle is kept.
    val mergedTextStyle = textStyle.d(TextStyle(resolvedTextColor))
    val value = state.text.value
    val maxLength = state.maxLength.value
    val stateCallback = remember(state) { mg.a_2(24, state) }
    // maxLength is the value read in this composition, so a change to it only takes effect after
    // recomposition.
    val limitedOnValueChange = app.dispatch8.F_2(maxLength, stateCallback, onValueChange, 16)
    val isError = state.isError.value
    val shape = style.shape ?: I0.b2_2.a(3)

    // Arguments are positional and must follow the callee's parameter order. For example, swapping
    // label and placeholder would show each in the other's place.
    I0.F1_2.a(
        value,
        limitedOnValueChange,
        modifier,
        style.enabled,
        mergedTextStyle,
        style.label,
        style.placeholder,
        state.leadingIcon,
        state.trailingIcon,
        isError,
        style.visualTransformation,
        style.keyboardOptions,
        style.keyboardActions,
        style.singleLine,
        style.maxLines,
        style.minLines,
        shape,
        textFieldColors,
    )
}
