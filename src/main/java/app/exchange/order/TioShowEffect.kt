/*
 * Market order effect carrying a single MelriZoType value.
 */
package app.exchange.order

import com.jalronex.domain.enums.melrizo.MelriZoType

data class TioShowEffect(val tioType: MelriZoType) : ExchangeMarketOrderEffect
