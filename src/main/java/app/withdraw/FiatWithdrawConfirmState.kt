package app.withdraw

import app.keyboard.TextResolver
import app.support.CurrencyUiModel
import app.state.BaseState
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.FiatWithdrawParams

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
    val details: List<DetailsData>,

    // What WithdrawViewModel sets when the confirm rows are built
    val currency: Currency.Fiat? = null,
    val withdrawParams: FiatWithdrawParams? = null,
    val items: List<DetailsData> = emptyList(),
    val currentCurrencyName: String = ""
) : BaseState()
