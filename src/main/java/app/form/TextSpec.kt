/*
 * Style and constraint data for a text field: the current text, length bounds and placeholder,
 * plus the label and colours from FieldStyle.
 */
package app.form

import app.support.FieldStyle

/**
 * Length bounds default to 0 and Int.MAX_VALUE, so a spec built without them spans every possible
 * text length.
 */
data class TextSpec(
    val text: String? = null,
    val minLength: Int = 0,
    val maxLength: Int = Int.MAX_VALUE,
    val placeholder: String? = null,
    override val label: String? = null,
    override val onDangerColor: Int = 0,
    override val borderColor: Int = 0,
    override val focusedBorderColor: Int = 0,
    override val textColor: Int = 0
) : FieldStyle() {

    // Printed under the field kind's name, "Text".
    override fun toString(): String =
        "Text(text=$text, minLength=$minLength, maxLength=$maxLength, placeholder=$placeholder, " +
            "label=$label, onDangerColor=$onDangerColor, borderColor=$borderColor, " +
            "focusedBorderColor=$focusedBorderColor, textColor=$textColor)"
}
