/*
 * Text input field value holding a TextSpec, callbacks for changes and focus, and an input type
 * that capitalises words by default.
 */
package app.form

import android.text.InputType

/**
 * The spec handed to FormValue is normalize(state), not state itself, and because normalize has no
 * default, every TextField must supply one.
 */
data class TextField(
    override val state: TextSpec = TextSpec(),
    val onStateChanged: (TextSpec) -> Unit = {},
    val onTextChanged: (String) -> Unit = {},
    val normalize: (TextSpec) -> TextSpec,
    val onFieldFocusChanged: (Boolean) -> Unit = {},
    override val inputType: Int = InputType.TYPE_TEXT_FLAG_CAP_WORDS
) : FormValue(normalize(state)) {

    // Printed under the field kind's name, "Text".
    override fun toString(): String =
        "Text(state=$state, onStateChanged=$onStateChanged, onTextChanged=$onTextChanged, " +
            "normalize=$normalize, onFieldFocusChanged=$onFieldFocusChanged, inputType=$inputType)"
}
