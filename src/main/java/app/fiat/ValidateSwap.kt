/*
 * Unless verification is pending, starts a swap for the currency's code.
 */
package app.fiat

import com.jalronex.domain.entities.data.currency.Currency

internal suspend fun FiatWalletViewModel.validateSwap(
    currency: Currency.Fiat
) {
    if (isPendingVerification()) return
    postEvent(StartSwap(currency.code))
}
