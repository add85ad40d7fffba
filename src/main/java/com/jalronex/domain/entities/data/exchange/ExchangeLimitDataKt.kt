/*
 * Mirrors exchange limits when the direction flips: swap(true) builds a new ExchangeLimitData with
 * the from and to bounds exchanged, while swap(false) returns the receiver unchanged.
 */
@file:JvmName("ExchangeLimitDataKt")

package com.jalronex.domain.entities.data.exchange

fun ExchangeLimitData.swap(isSwap: Boolean): ExchangeLimitData {
    return if (!isSwap) {
        this
    } else {
        // From and to limits trade places; isTradingPairNotSupported is kept.
        ExchangeLimitData(
            minAmountFrom = minAmountTo,
            maxAmountFrom = maxAmountTo,
            minAmountTo = minAmountFrom,
            maxAmountTo = maxAmountFrom,
            isTradingPairNotSupported = isTradingPairNotSupported
        )
    }
}
