/*
 * Reloads a wallet's withdrawal IBANs into the cache, picks the preferred one, and can open the
 * bank accounts screen, with the banner and loading state shown meanwhile.
 */
package app.fiat

import app.auth8.WalletInteractor
import app.wallet.IbanSelector
import com.jalronex.domain.entities.data.wallet.FiatWithdrawIbanData

internal suspend fun FiatWalletViewModel.loadWithdrawIbans(
    request: LoadIbansEvent
) {
    val cachedIbans = itemsById
    updateBanner(true)
    dispatchEvent(LoadingState)
    val ibans = (interactor as WalletInteractor)
        .fiatWalletRepository
        .getWithdrawIbans(request.fiatWalletUuid, true)
    // The cache is cleared only after the fetch returns, and IBANs with the same uuid keep the
    // last entry.
    cachedIbans.clear()
    ibans.forEach { iban: FiatWithdrawIbanData -> cachedIbans[iban.uuid] = iban }
    withdrawIban = IbanSelector.selectPreferredIban(ibans)
    updateBanner(false)
    // The bank accounts screen opens only when at least one IBAN exists.
    if (request.startBankAccountsAfterUpdate && ibans.isNotEmpty()) {
        postEvent(
            StartWithdrawalBankAccounts(
                request.fiatWalletUuid
            )
        )
    }
    dispatchEvent(LoadingState)
}
