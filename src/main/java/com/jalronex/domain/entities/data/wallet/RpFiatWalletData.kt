/*
 * A fiat wallet's balance and currency, with its IBAN state; the IBAN data and provider may be
 * null.
 */
package com.jalronex.domain.entities.data.wallet

import com.jalronex.domain.entities.network.wallet.FiatProviderName

data class RpFiatWalletData(
    val uuid: String,
    val balance: Double,
    val currencyCode: String,
    val state: IbanState,
    val data: IbanData?,
    val provider: FiatProviderName?
)
