package app.support

/**
 * The look of a form field: its label and the colours of its text, border, focused border and
 * error state.
 */
abstract class FieldStyle {
    abstract val label: String?
    abstract val onDangerColor: Int
    abstract val borderColor: Int
    abstract val focusedBorderColor: Int
    abstract val textColor: Int
}
