package com.jalronex.domain.entities.network.wallet

import com.google.gson.annotations.SerializedName

/**
 * Only uuid and state come back; bank details are not included here.
 */
data class NwCreateIbanResponse(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("state")
    val state: NwIbanState,
)
