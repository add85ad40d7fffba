package app.ui.screens4

import app.payment5.SellMethodEvent

/** The payment methods section's event as this screen's: back closes it, a method checks the bank accounts. */
fun RefreshUiEvent(event: SellMethodEvent): ScreenEvent2 = when (event) {
    SellMethodEvent.BackPaymentMethodsClicked -> ClickUiEvent.instance
    else -> RefreshUiEvent.instance
}
