package com.jalronex.domain.enums.exchange

import serialization.JsonFieldName

/**
 * Wire names are fixed by annotation, so renaming constants keeps serialized values.
 */
enum class ExchangeProviderLabel {
    @JsonFieldName("FASTEST")
    FASTEST,

    @JsonFieldName("BEST_PRICE")
    BEST_PRICE
}
