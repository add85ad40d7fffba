package com.jalronex.domain.entities.network.currency

import com.jalronex.domain.entities.data.currency.CurrencyAsset
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.google.gson.annotations.SerializedName

data class NwCryptoCurrencyImagesResponse(
    @SerializedName("images") val images: List<Images>
) {

    data class Images(
        @SerializedName("currencyCode") val currencyCode: String? = null,
        @SerializedName("blockchainNetwork") val blockchainNetwork: String? = null,
        @SerializedName("image") val image: Image? = null,
        @SerializedName("colors") val colors: Color? = null
    ) {

        /**
         * Every absent value, at any nesting level, becomes an empty string, so the CurrencyAsset
         * never receives null, even when image, coin or colors is missing entirely.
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
        @SerializedName("currency") val currency: String? = null,
        @SerializedName("coin") val coin: Coin? = null
    )

    data class Coin(
        @SerializedName("front") val front: String? = null,
        @SerializedName("left") val left: String? = null,
        @SerializedName("right") val right: String? = null
    )

    data class Color(
        @SerializedName("primary") val primary: String? = null,
        @SerializedName("secondary") val secondary: String? = null,
        @SerializedName("primaryButtonText") val primaryButtonText: String? = null,
        @SerializedName("secondaryButtonText") val secondaryButtonText: String? = null
    )

}
