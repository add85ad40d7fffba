/*
 * Screen state for the IBAN picker, holding the rows built from the fetched IBANs.
 */
package app.withdraw.ibanpicker

import app.state.BaseState

data class IbanPickerState(
    val items: List<IbanItem>
) : BaseState()
