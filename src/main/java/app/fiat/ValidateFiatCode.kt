/*
 * Unless verification is pending, saves the currency's code as the system code and then closes the
 * flow.
 */
package app.fiat

import app.auth8.WalletInteractor
import com.jalronex.domain.entities.data.currency.Currency

internal suspend fun FiatWalletViewModel.validateFiatCode(
    currency: Currency.Fiat
) {
    if (isPendingVerification()) return
    (interactor as WalletInteractor)
        .exchangeRepository
        .saveSystemCode(currency.code)
    postEvent(CloseFlowEvent)
}
