/*
 * Action that carries a fiat wallet id together with a fiat currency.
 */
package app.crypto

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.FiatWalletId

data class FiatWalletSelectedEvent(
    val fiatWalletId: FiatWalletId,
    val currency: Currency.Fiat,
) : Action
