/*
 * Route effect holding a fiat wallet id and the openDepositOnAppear flag.
 */
package app.deeplink

import com.jalronex.domain.entities.data.wallet.FiatWalletId

data class StartFiatWallet(val fiatWalletId: FiatWalletId, val openDepositOnAppear: Boolean) :
    DeeplinkEffect
