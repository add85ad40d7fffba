package app.ui.picker

/**
 * Closes the payment method picker: the screen finishes its activity.
 */
data object CloseEffect : AppPickerEntry
