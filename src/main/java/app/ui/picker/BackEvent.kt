package app.ui.picker

/** Leaving the payment-method picker: the view model closes the screen (CloseEffect). */
object BackEvent : PickerEvent
