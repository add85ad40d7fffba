package com.jalronex.domain.entities.network.exchange

import serialization.JsonFieldName

/**
 * Wraps the favorites array as parsed. Entries are not deduplicated here.
 */
data class NwFavoritesResponse(@JsonFieldName("favorites") val favorites: List<NwExchangeFilterTradingPair>)
