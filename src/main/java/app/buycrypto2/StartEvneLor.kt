/*
 * Dialog action carrying only the fiat wallet id it is built with.
 */
package app.buycrypto2

import com.jalronex.domain.entities.data.wallet.FiatWalletId

data class StartEvneLor(
    val fiatWalletId: FiatWalletId,
) : DialogAction
