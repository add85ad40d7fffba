/*
 * Reverses an order's direction by swapping its wallets, currencies and limits; fee and rate data
 * stay unchanged, and swap(false) returns the receiver.
 */
@file:JvmName("ExchangeMarketOrderDataKt")

package com.jalronex.domain.entities.data.exchange

fun ExchangeMarketOrderData.swap(isSwap: Boolean): ExchangeMarketOrderData {
    return if (!isSwap) {
        this
    } else {
        copy(
            exchangeLimitData = exchangeLimitData.swap(true),
            balanceFrom = balanceTo,
            balanceTo = balanceFrom,
            currencyFrom = currencyTo,
            currencyTo = currencyFrom
        )
    }
}
