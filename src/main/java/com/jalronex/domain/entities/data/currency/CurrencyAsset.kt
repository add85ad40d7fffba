/*
 * Groups a currency code with its network name, image URLs and color strings into one serializable
 * value.
 */
package com.jalronex.domain.entities.data.currency

import java.io.Serializable

/**
 * Equality compares all ten fields, not only the code.
 */
data class CurrencyAsset(
    val currencyCode: CurrencyCode,
    val blockchainNetwork: String,
    val iconUrl: String,
    val leftCoinImageUrl: String,
    val rightCoinImageUrl: String,
    val frontCoinImageUrl: String,
    val firstColorHex: String,
    val firstButtonTextColorHex: String,
    val secondColorHex: String,
    val secondButtonTextColorHex: String,
) : Serializable
