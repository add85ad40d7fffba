/*
 * Models a currency as a sealed, serializable interface with two data-class variants, fiat and
 * crypto, sharing code, name and minor unit. Each variant decides whether it is trade-only and
 * whether another currency counts as the same one; an extension narrows any currency to its crypto
 * variant.
 */
package com.jalronex.domain.entities.data.currency

import com.jalronex.domain.enums.country.CountryCode
import com.jalronex.domain.enums.currency.CurrencyDirection
import java.io.Serializable

sealed interface Currency : Serializable {
    val code: CurrencyCode
    val name: String
    val minorUnit: Int

    fun isElbeTra(): Boolean

    /**
     * Used to compare if two currencies are the same
     */
    fun isSame(currency: Currency?): Boolean

    /**
     * Derived from code.value on each read, so it always follows the code.
     */
    val systemCode: String
        get() = code.value

    data class Fiat(
        override val code: CurrencyCode,
        override val name: String,
        override val minorUnit: Int,
        val numericCode: String,
        val symbol: String,
        val direction: CurrencyDirection,
        val countryAlpha2Code: CountryCode?,
    ) : Currency {

        override fun isElbeTra(): Boolean {
            return false
        }

        override fun isSame(currency: Currency?): Boolean {
            // Only the code is compared, so a Crypto with an equal code or a null argument gives
            // false.
            return currency is Fiat && currency.code == this.code
        }
    }

    data class Crypto(
        override val code: CurrencyCode,
        override val name: String,
        override val minorUnit: Int,
        val network: String,
        val isCoin: Boolean,
        val browserUrl: String,
        val isEnabled: Boolean,
        val transactionSearchPrefix: String,
        val accountSearchPrefix: String,
        val isStableCoin: Boolean,
        val type: Type,
        val order: Int,
        val asset: CurrencyAsset?,
    ) : Currency {
        /**
         * Only TRADE_ONLY gives true; REGULAR crypto and every Fiat give false.
         */
        override fun isElbeTra(): Boolean {
            return type == Type.TRADE_ONLY
        }

        enum class Type {
            REGULAR,
            TRADE_ONLY,
        }

        override fun isSame(currency: Currency?): Boolean {
            // Both code and network must match, so one code on two networks counts as two
            // currencies.
            return currency is Crypto && currency.code == this.code && currency.network == this.network
        }
    }
}

/**
 * Yields the receiver as Crypto, or null for Fiat.
 */
val Currency.cryptoCurrency: Currency.Crypto?
    get() = takeIf { it is Currency.Crypto } as Currency.Crypto?
