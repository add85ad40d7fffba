/*
 * Holds one crypto wallet row in which no field is nullable.
 */
package com.jalronex.domain.entities.database.wallet

data class DbWalletData(
    val uuid: String,
    val balance: Double,
    val address: String,
    val cryptoCurrencyCode: String,
    val cryptoCurrencyNetwork: String,
)
