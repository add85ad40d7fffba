package app.ui.picker

/** Back on the payment method picker: its view model answers with CloseEffect. */
object BackEvent : PickerEvent
