/*
 * Pairs a FiatWalletId and a Currency.Fiat into one immutable PagerScope value.
 */
package app.ui.pager

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.FiatWalletId

internal data class FiatWalletResult(
    val fiatWalletId: FiatWalletId,
    val currency: Currency.Fiat
) : PagerScope
