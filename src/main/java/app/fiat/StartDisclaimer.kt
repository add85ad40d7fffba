/*
 * Action event to show the deposit disclaimer, where a null url means no terms link.
 */
package app.fiat

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.FiatWalletId

data class StartDisclaimer(
    val currency: Currency.Fiat,
    val fiatWalletId: FiatWalletId,
    val url: String?,
): ActionEvent
