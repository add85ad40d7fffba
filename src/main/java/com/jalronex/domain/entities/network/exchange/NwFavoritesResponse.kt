/*
 * Wraps the trading-pair list found under the "favorites" JSON key.
 */
package com.jalronex.domain.entities.network.exchange

import com.google.gson.annotations.SerializedName

data class NwFavoritesResponse(@SerializedName("favorites") val favorites: List<NwExchangeFilterTradingPair>)
