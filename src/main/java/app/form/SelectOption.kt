package app.form

/**
 * One choice of a [Select] field of a support form: the name it is sent under and the label shown
 * for it (a field's selected options are matched by label).
 */
data class SelectOption(
    val name: String,
    val label: String,
)
