/*
 * Converts a currency's visual asset data between the domain CurrencyAsset and a flat storage row
 * made only of strings. of() reduces the CurrencyCode to its string value and copies the other
 * nine fields in constructor order; toCurrencyAsset() wraps the stored string back into a
 * CurrencyCode. Both directions pass arguments by position, and most fields are Strings, so
 * swapping two of them would still compile. Any added or reordered field must therefore be matched
 * in the constructor, of() and toCurrencyAsset().
 */
package com.jalronex.domain.entities.database.crypto.currency

import com.jalronex.domain.entities.data.currency.CurrencyAsset
import com.jalronex.domain.entities.data.currency.CurrencyCode

class DbCryptoCurrencyAssetData(
    val currencyCode: String,
    val blockchainNetwork: String,
    val iconUrl: String,
    val leftCoinImageUrl: String,
    val rightCoinImageUrl: String,
    val frontCoinImageUrl: String,
    val firstColorHex: String,
    val firstButtonTextColorHex: String,
    val secondColorHex: String,
    val secondButtonTextColorHex: String
){

    companion object {
        /**
         * The code comes from the separate parameter, not from asset, and only its value string is
         * kept.
         */
        fun of(code: CurrencyCode, asset: CurrencyAsset): DbCryptoCurrencyAssetData {
            return DbCryptoCurrencyAssetData(
                code.value,
                asset.blockchainNetwork,
                asset.iconUrl,
                asset.leftCoinImageUrl,
                asset.rightCoinImageUrl,
                asset.frontCoinImageUrl,
                asset.firstColorHex,
                asset.firstButtonTextColorHex,
                asset.secondColorHex,
                asset.secondButtonTextColorHex
            )
        }
    }

    fun toCurrencyAsset(): CurrencyAsset {
        return CurrencyAsset(
            CurrencyCode(currencyCode),
            blockchainNetwork,
            iconUrl,
            leftCoinImageUrl,
            rightCoinImageUrl,
            frontCoinImageUrl,
            firstColorHex,
            firstButtonTextColorHex,
            secondColorHex,
            secondButtonTextColorHex
        )
    }
}
