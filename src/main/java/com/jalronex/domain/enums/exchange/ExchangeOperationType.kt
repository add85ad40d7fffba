package com.jalronex.domain.enums.exchange

import serialization.JsonFieldName

/**
 * Wire names are fixed by annotation, so renaming constants keeps serialized values.
 */
enum class ExchangeOperationType {

    @JsonFieldName("EXCHANGE")
    EXCHANGE,

    @JsonFieldName("SELL")
    SELL,

    @JsonFieldName("BUY")
    BUY,

    @JsonFieldName("SWAP")
    SWAP

}
