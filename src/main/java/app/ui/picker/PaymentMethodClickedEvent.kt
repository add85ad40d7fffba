package app.ui.picker

/**
 * The view model ignores this event when the item is not available.
 */
data class OnPaymentMethodClickedEvent(
    val item: Item
) : PickerEvent
