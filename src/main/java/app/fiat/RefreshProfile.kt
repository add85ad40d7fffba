/*
 * Awaits the first profile data value from a flagged request and discards it.
 */
package app.fiat

import app.auth8.WalletInteractor
import kotlinx.coroutines.flow.first

internal suspend fun FiatWalletViewModel.refreshProfile() {
    (interactor as WalletInteractor)
        .profileMediator
        .getProfileData(true)
        .first()
}
