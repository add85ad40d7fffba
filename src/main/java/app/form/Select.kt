/*
 * Style data for a select field: the choosable options, a second option list named select, a
 * placeholder, and the label and colours from FieldStyle.
 */
package app.form

import app.support.FieldStyle

data class Select(
    val options: List<SelectOption> = emptyList(),
    val select: List<SelectOption> = emptyList(),
    val placeholder: String? = null,
    override val label: String? = null,
    override val onDangerColor: Int = 0,
    override val borderColor: Int = 0,
    override val focusedBorderColor: Int = 0,
    override val textColor: Int = 0
) : FieldStyle()
