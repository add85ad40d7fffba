/*
 * Deposit event asking the view model to load the given fiat wallet.
 */
package app.evnelor

import com.jalronex.domain.entities.data.wallet.FiatWalletId

data class CurrencyEvent(
    val fiatWalletId: FiatWalletId
) : DepositEvent
