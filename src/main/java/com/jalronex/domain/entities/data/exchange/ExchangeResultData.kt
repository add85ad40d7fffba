/*
 * Holds two optional strings returned for an exchange; either may be null.
 */
package com.jalronex.domain.entities.data.exchange

data class ExchangeResultData(
    val url: String?,
    val createdFiatWalletUuid: String?
)
