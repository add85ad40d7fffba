/*
 * Stores one crypto currency row. Its type field is nullable, and the two companion constants hold
 * the string values it may be compared against.
 */
package com.jalronex.domain.entities.database.crypto.currency

class DbCryptoCurrencyData(
    val code: String,
    val network: String,
    val name: String,
    val minorUnit: Int,
    val isCoin: Boolean,
    val browserUrl: String,
    val isEnabled: Boolean,
    val transactionSearchPrefix: String,
    val accountSearchPrefix: String,
    val isStableCoin: Boolean,
    val type: String?,
    val order: Int,
){

    companion object {
        const val TYPE_REGULAR = "regular"
        const val TYPE_TRADE_ONLY = "trade_only"
    }
}
