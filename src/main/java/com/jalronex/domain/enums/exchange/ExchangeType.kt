/*
 * Exchange flow kinds, serialized by Gson under their own names, with checks for three of them.
 */
package com.jalronex.domain.enums.exchange

import com.google.gson.annotations.SerializedName as JsonFieldName

enum class ExchangeType {

    @JsonFieldName("BUY")
    BUY,

    @JsonFieldName("SELL_CRYPTO")
    SELL_CRYPTO,

    @JsonFieldName("SELL")
    SELL,

    @JsonFieldName("EXCHANGE")
    EXCHANGE,

    @JsonFieldName("SWAP")
    SWAP,

    @JsonFieldName("BUY_CRYPTO")
    BUY_CRYPTO,

    @JsonFieldName("BUY_CRYPTO_REVIEW")
    BUY_CRYPTO_REVIEW;

    /**
     * Each check matches one constant exactly, so BUY_CRYPTO gives false for isBuy and SELL_CRYPTO
     * false for isSell.
     */
    val isBuy: Boolean get() = this == BUY
    val isSell: Boolean get() = this == SELL
    val isExchange: Boolean get() = this == EXCHANGE
}
