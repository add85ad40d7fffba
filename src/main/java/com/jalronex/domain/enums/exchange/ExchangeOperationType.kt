/*
 * Names four exchange operations; Gson reads and writes each as its own uppercase name.
 */
package com.jalronex.domain.enums.exchange

import com.google.gson.annotations.SerializedName as JsonFieldName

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
