/*
 * Holds one crypto wallet's identifier, balance, address and currency, and can go through Java
 * serialization.
 */
package com.jalronex.domain.entities.data.wallet

import com.jalronex.domain.entities.data.currency.Currency
import java.io.Serializable

data class WalletData(val uuid: String, val balance: Double, val address: String, val currency: Currency.Crypto): Serializable
