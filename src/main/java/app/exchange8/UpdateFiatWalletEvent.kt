/*
 * Exchange event carrying a nullable fiat wallet uuid and swap exchange data.
 */
package app.exchange8

import com.jalronex.domain.entities.data.exchange.ExchangeData

data class UpdateFiatWalletEvent(
    val fiatWalletUuid: String?,
    val exchangeData: ExchangeData.Swap
) : ExchangeEvent
