package com.jalronex.domain.entities.network.profile

import com.google.gson.annotations.SerializedName

/**
 * data holds one NwProfileSettingsData variant, either DefaultCurrency or Unknown.
 */
class NwProfileSettingsResponse(
    @SerializedName("uuid")
    val uuid: String,

    @SerializedName("data")
    val data: NwProfileSettingsData,
)
