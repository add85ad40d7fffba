package com.jalronex.domain.entities.network.marketing

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only token is required; provider and platform default to APPS_FLYER and ANDROID.
 */
data class MarketingTokenBody(
    @field:b_2("token") val token: String,
    @field:b_2("provider") val provider: Provider = Provider.APPS_FLYER,
    @field:b_2("platform") val platform: String = "ANDROID",
) {

    enum class Provider {
        @b_2("APPS_FLYER") APPS_FLYER
    }
}
