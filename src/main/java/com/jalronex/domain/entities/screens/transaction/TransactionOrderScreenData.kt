/*
 * Groups a wallet, a DateTime start point for transactions, and two lists that keep the
 * Currency.Fiat and Currency.Crypto subtypes apart.
 */
package com.jalronex.domain.entities.screens.transaction

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.WalletData
import app.datetime.DateTime

data class TransactionOrderScreenData (
    val walletData: WalletData,
    val transactionsStartAt: DateTime,
    val fiatCurrencies: List<Currency.Fiat>,
    val cryptoCurrencies: List<Currency.Crypto>,
)
