/*
 * Identifies a fiat wallet either by its real UUID (Actual) or by currency code (Fake).
 */
package com.jalronex.domain.entities.data.wallet

import com.jalronex.domain.entities.data.currency.CurrencyCode
import java.io.Serializable

sealed interface FiatWalletId : Serializable {

    /**
     * Because the interface is sealed, this `when` needs no else branch; a Fake yields the
     * currency code's value string.
     */
    val key: String
        get() = when (this) {
            is Actual -> fiatWalletUuid
            is Fake -> currencyCode.value
        }

    data class Actual(val fiatWalletUuid: String) : FiatWalletId
    data class Fake(val currencyCode: CurrencyCode) : FiatWalletId

}
