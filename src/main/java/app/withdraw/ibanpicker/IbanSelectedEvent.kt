/*
 * Event that asks the IBAN picker to load a wallet's IBANs and mark the chosen one; its toString
 * prints the name DataEvent.
 */
package app.withdraw.ibanpicker

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * Events
 */

data class IbanSelectedEvent(
    val fiatWalletUuid: String,
    val chosenIbanUuid: String,
) : BaseEvent {
    override fun toString(): String =
        "DataEvent(fiatWalletUuid=$fiatWalletUuid, chosenIbanUuid=$chosenIbanUuid)"
}
