/*
 * Records acceptance of the fiat terms through the interactor's consent mediator.
 */
package app.fiat

import app.auth8.WalletInteractor

internal suspend fun FiatWalletViewModel.acceptFiatTc() {
    (interactor as WalletInteractor)
        .consentMediator
        .acceptFiatTC()
}
