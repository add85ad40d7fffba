/*
 * Parses a JSON list of image and colour data for each currency with Gson, and turns each entry
 * into a CurrencyAsset. Every nested field is nullable with a null default, so partly filled or
 * missing objects still parse. toCurrencyAsset then turns any absent value into an empty string.
 */
package com.jalronex.domain.entities.network.currency

import com.jalronex.domain.entities.data.currency.CurrencyAsset
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwCryptoCurrencyImagesResponse(
    @JsonFieldName("images") val images: List<Images>
) {

    data class Images(
        @JsonFieldName("currencyCode") val currencyCode: String? = null,
        @JsonFieldName("blockchainNetwork") val blockchainNetwork: String? = null,
        @JsonFieldName("image") val image: Image? = null,
        @JsonFieldName("colors") val colors: Color? = null
    ) {

        /**
         * The arguments are positional, so their order must match the CurrencyAsset constructor.
         * The coin images go in as left, right, front, not in their declared order. For example,
         * an entry with no colors object gives four empty colour strings.
         */
        fun toCurrencyAsset(): CurrencyAsset =
            CurrencyAsset(
                CurrencyCode(currencyCode.orEmpty()),
                blockchainNetwork.orEmpty(),
                image?.currency.orEmpty(),
                image?.coin?.left.orEmpty(),
                image?.coin?.right.orEmpty(),
                image?.coin?.front.orEmpty(),
                colors?.primary.orEmpty(),
                colors?.primaryButtonText.orEmpty(),
                colors?.secondary.orEmpty(),
                colors?.secondaryButtonText.orEmpty(),
            )
    }

    data class Image(
        @JsonFieldName("currency") val currency: String? = null,
        @JsonFieldName("coin") val coin: Coin? = null
    )

    data class Coin(
        @JsonFieldName("front") val front: String? = null,
        @JsonFieldName("left") val left: String? = null,
        @JsonFieldName("right") val right: String? = null
    )

    data class Color(
        @JsonFieldName("primary") val primary: String? = null,
        @JsonFieldName("secondary") val secondary: String? = null,
        @JsonFieldName("primaryButtonText") val primaryButtonText: String? = null,
        @JsonFieldName("secondaryButtonText") val secondaryButtonText: String? = null
    )

}
