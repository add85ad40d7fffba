/*
 * Fiat wallet event holding a wallet id and the openDepositOnAppear flag.
 */
package app.fiat

import com.jalronex.domain.entities.data.wallet.FiatWalletId

data class DataEvent(
    val fiatWalletId: FiatWalletId,
    val openDepositOnAppear: Boolean,
) : FiatWalletEvent
