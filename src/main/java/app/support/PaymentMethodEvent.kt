package app.support

import app.ui.picker.OnPaymentMethodClickedEvent
import app.ui.picker.PickerEvent

/**
 * What the payment-method picker's rows send to its view model (app.ui.picker.PaymentMethodViewModel,
 * which takes them as [PickerEvent]s).
 */
interface PaymentMethodEvent : PickerEvent {
    /** A row was tapped: the view model's [OnPaymentMethodClickedEvent]. */
    typealias MethodSelected = OnPaymentMethodClickedEvent
}
