/*
 * Request body carrying a token; provider and platform have defaults, so a caller may pass only
 * the token.
 */
package com.jalronex.domain.entities.network.marketing

import com.google.gson.annotations.SerializedName

data class MarketingTokenBody(
    @field:SerializedName("token") val token: String,
    @field:SerializedName("provider") val provider: Provider = Provider.APPS_FLYER,
    @field:SerializedName("platform") val platform: String = "ANDROID",
) {

    enum class Provider {
        /**
         * The annotation fixes the JSON value even if the constant is renamed.
         */
        @SerializedName("APPS_FLYER") APPS_FLYER
    }
}
