/*
 * Converts between the stored form of a crypto currency, a currency row plus an optional asset
 * row, and the domain Currency.Crypto. toCurrencyCrypto copies the row fields into the domain
 * object and maps the stored type string to an enum. of goes the other way: it writes the enum
 * back as a string and builds the asset row only when the domain currency has an asset. The two
 * string mappings mirror each other, so a type written by of reads back unchanged.
 */
package com.jalronex.domain.entities.database.crypto.currency

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyCode

data class DbCryptoCurrencyWithAssetData(
    val currency: DbCryptoCurrencyData,
    val asset: DbCryptoCurrencyAssetData?,
) {
    /**
     * A missing asset row gives a domain currency whose asset is null.
     */
    fun toCurrencyCrypto(): Currency.Crypto {
        return Currency.Crypto(
            CurrencyCode(currency.code),
            currency.name,
            currency.minorUnit,
            currency.network,
            currency.isCoin,
            currency.browserUrl,
            currency.isEnabled,
            currency.transactionSearchPrefix,
            currency.accountSearchPrefix,
            currency.isStableCoin,
            toType(),
            currency.order,
            asset?.toCurrencyAsset()
        )
    }

    // Unknown stored types fall back to REGULAR.
    private fun toType(): Currency.Crypto.Type {
        return when (currency.type) {
            "regular" -> Currency.Crypto.Type.REGULAR
            "trade_only" -> Currency.Crypto.Type.TRADE_ONLY
            else -> Currency.Crypto.Type.REGULAR
        }
    }

    companion object {
        /**
         * The when has no else branch, so a new Type value will not compile until it gets a string
         * here.
         */
        private fun toDbType(type: Currency.Crypto.Type): String {
            return when (type) {
                Currency.Crypto.Type.REGULAR -> "regular"
                Currency.Crypto.Type.TRADE_ONLY -> "trade_only"
            }
        }

        fun of(data: Currency.Crypto): DbCryptoCurrencyWithAssetData {
            // The asset row is built from the currency code passed alongside the asset.
            val assetData = data.asset?.let { asset ->
                DbCryptoCurrencyAssetData.of(data.code, asset)
            }
            return DbCryptoCurrencyWithAssetData(
                DbCryptoCurrencyData(
                    data.code.value,
                    data.network,
                    data.name,
                    data.minorUnit,
                    data.isCoin,
                    data.browserUrl,
                    data.isEnabled,
                    data.transactionSearchPrefix,
                    data.accountSearchPrefix,
                    data.isStableCoin,
                    toDbType(data.type),
                    data.order,
                ),
                assetData
            )
        }
    }
}
