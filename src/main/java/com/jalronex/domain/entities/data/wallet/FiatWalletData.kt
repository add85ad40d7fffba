/*
 * Holds one fiat wallet's balance, fiat currency and IBAN state, with nullable IBAN details and
 * provider.
 */
package com.jalronex.domain.entities.data.wallet

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.network.wallet.FiatProviderName

data class FiatWalletData(
    val uuid: String,
    val balance: Double,
    val currency: Currency.Fiat,
    val state: IbanState,
    val data: IbanData?,
    val provider: FiatProviderName?
)
