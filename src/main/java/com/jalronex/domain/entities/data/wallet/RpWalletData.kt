/*
 * Holds a crypto wallet's uuid, balance, address, currency code and network.
 */
package com.jalronex.domain.entities.data.wallet

data class RpWalletData(
    val uuid: String,
    val balance: Double,
    val address: String,
    val cryptoCurrencyCode: String,
    val cryptoCurrencyNetwork: String,
)
