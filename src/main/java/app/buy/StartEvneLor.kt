/*
 * Side effect carrying one fiat wallet id for the buy flow.
 */
package app.buy

import com.jalronex.domain.entities.data.wallet.FiatWalletId

data class StartEvneLor(
    val fiatWalletId: FiatWalletId,
) : BuyCryptoSideEffect
