package app.withdraw

import app.keyboard.TextResolver
import app.support.CurrencyUiModel
import app.state.BaseState

/**
 * Confirm-screen state. Currency and amount fields are nullable, and details may be empty.
 */
data class FiatWithdrawConfirmState(
    val toolbarTitle: TextResolver,
    val title: TextResolver,
    val currencyIconSource: CurrencyUiModel?,
    val currencyCode: String?,
    val receiveAmount: String?,
    val rateReceiveAmount: String?,
    val details: List<DetailsData>
) : BaseState()
