package app.send

import com.jalronex.application.ui.base.events.BaseEvent
import app.percent.FixedPercentage
import app.percent.MaxPercentage

/**
 * Input events of the send form (address, amount, description, amount chips).
 */
interface SendUiEvent : BaseEvent {

    /** The send form's events under the names its composables send them by (SendDataEvent.X). */
    companion object {
        fun AmountChanged(value: String): SendUiEvent = app.send.AmountChanged(value)

        /** A share chip: [fraction] of the balance (1 is the whole balance). */
        fun FeePercentChanged(fraction: Float): SendUiEvent = AmountChipSelected(
            if (fraction >= 1f) MaxPercentage.INSTANCE else FixedPercentage(Math.round(fraction * 100)),
        )

        fun AmountInputShown(text: String): SendUiEvent = AmountInputShownEvent(text)

        fun AddressChanged(value: String): SendUiEvent = app.send.AddressChanged(value)

        fun AddressFocusLost(address: String): SendUiEvent = AddressFocusLostEvent(address)

        fun SendViaInternalChanged(checked: Boolean): SendUiEvent = SendViaInternalChangedEvent(checked)

        fun DescriptionChanged(value: String): SendUiEvent = app.send.DescriptionChanged(value)

        val ContinueClicked: SendUiEvent get() = ContinueClickedEvent
        val ScanAddressClicked: SendUiEvent get() = ScanAddressClickedEvent
        val DescriptionToggled: SendUiEvent get() = DescriptionToggledEvent
    }
}

/** The amount field entered the form with this text. */
data class AmountInputShownEvent(val text: String) : SendUiEvent

/** The address field lost focus with this address: it is checked. */
data class AddressFocusLostEvent(val address: String) : SendUiEvent

/** The internal-transfer box was ticked or cleared. */
data class SendViaInternalChangedEvent(val checked: Boolean) : SendUiEvent

/** The continue button. */
object ContinueClickedEvent : SendUiEvent

/** The scan button beside the address: opens the QR scanner. */
object ScanAddressClickedEvent : SendUiEvent

/** The description row: opens or closes the description field. */
object DescriptionToggledEvent : SendUiEvent
