/*
 * Holds one fiat wallet's display texts, keyed by its FiatWalletId; only balanceText may be null.
 */
package app.wallet.overview

import com.jalronex.domain.entities.data.wallet.FiatWalletId
import app.support.StateScreenKt

data class FiatWalletItem(
    val fiatWalletId: FiatWalletId,
    val iconSource: StateScreenKt,
    val currencyName: String,
    val balanceText: String?,
    val balanceFiatText: String,
)
