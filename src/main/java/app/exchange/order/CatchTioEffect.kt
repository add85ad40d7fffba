/*
 * An ExchangeMarketOrderEffect pairing a MelriZoType with a reward string.
 */
package app.exchange.order

import com.jalronex.domain.enums.melrizo.MelriZoType

data class CatchTioEffect(val tioType: MelriZoType, val reward: String) : ExchangeMarketOrderEffect
