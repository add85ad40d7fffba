package app.markers

import com.jalronex.domain.entities.data.wallet.FiatWithdrawIbanData

/**
 * The withdraw account [ibanUuid] of [fiatWalletUuid]; [rollover] asks the server again instead of
 * the cached accounts.
 */
suspend fun InputMarker.getWithdrawIban(fiatWalletUuid: String, ibanUuid: String, rollover: Boolean): FiatWithdrawIbanData? =
    fiatWalletMediator.getWithdrawIban(fiatWalletUuid, ibanUuid, rollover)
