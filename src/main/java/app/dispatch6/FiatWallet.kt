package app.dispatch6

import com.jalronex.domain.entities.data.wallet.FiatWalletId
import app.support.CurrencyUiModel

// Data models for list items
data class FiatWallet(
    val fiatWalletId: FiatWalletId,
    val iconSource: CurrencyUiModel,
    val currencyName: String,
    val balanceText: String?,
    val balanceFiatText: String,
)
