package com.jalronex.domain.enums.exchange

import com.google.gson.annotations.SerializedName

/**
 * Wire names are fixed by annotation, so renaming constants keeps serialized values.
 */
enum class ExchangeOperationType {

    @SerializedName("EXCHANGE")
    EXCHANGE,

    @SerializedName("SELL")
    SELL,

    @SerializedName("BUY")
    BUY,

    @SerializedName("SWAP")
    SWAP

}
