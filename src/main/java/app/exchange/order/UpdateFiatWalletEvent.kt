/*
 * SwapEvent carrying a Currency and a nullable fialWalletUuid.
 */
package app.exchange.order

import com.jalronex.domain.entities.data.currency.Currency

internal data class UpdateFiatWalletEvent(
    val currency: Currency,
    val fialWalletUuid: String?
) : SwapEvent
