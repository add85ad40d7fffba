/*
 * Style data for an email field: the entered address and placeholder, plus the label and colours
 * from FieldStyle, with every colour defaulting to 0.
 */
package app.form

import app.support.FieldStyle

 data class Email(
    val email: String? = null,
    val placeholder: String? = null,
    override val label: String? = null,
    override val onDangerColor: Int = 0,
    override val borderColor: Int = 0,
    override val focusedBorderColor: Int = 0,
    override val textColor: Int = 0
) : FieldStyle()
