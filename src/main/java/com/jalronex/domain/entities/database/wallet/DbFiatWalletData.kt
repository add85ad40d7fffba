/*
 * Holds one fiat wallet row whose bank and holder details are nullable, while balance, state and
 * provider must be set.
 */
package com.jalronex.domain.entities.database.wallet

data class DbFiatWalletData(
    val uuid: String,
    val currencyCode: String,
    val balance: Double,
    val state: String,
    val iban: String?,
    val holderName: String?,
    val holderAddress: String?,
    val bankName: String?,
    val bankBic: String?,
    val provider: Int,
)
