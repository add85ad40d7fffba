package com.jalronex.domain.enums.exchange

import com.google.gson.annotations.SerializedName

enum class ExchangeType {

    @SerializedName("BUY")
    BUY,

    @SerializedName("SELL_CRYPTO")
    SELL_CRYPTO,

    @SerializedName("SELL")
    SELL,

    @SerializedName("EXCHANGE")
    EXCHANGE,

    @SerializedName("SWAP")
    SWAP,

    @SerializedName("BUY_CRYPTO")
    BUY_CRYPTO,

    @SerializedName("BUY_CRYPTO_REVIEW")
    BUY_CRYPTO_REVIEW;

    /**
     * Each flag matches exactly one constant, so BUY_CRYPTO, BUY_CRYPTO_REVIEW and SELL_CRYPTO
     * give false.
     */
    val isBuy: Boolean get() = this == BUY
    val isSell: Boolean get() = this == SELL
    val isExchange: Boolean get() = this == EXCHANGE
}
