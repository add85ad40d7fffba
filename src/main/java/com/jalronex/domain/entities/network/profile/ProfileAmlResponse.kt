package com.jalronex.domain.entities.network.profile

import com.jalronex.domain.enums.aml.AmlStatus
import com.google.gson.annotations.SerializedName

/**
 * Wraps a single AmlStatus read from the result key.
 */
data class ProfileAmlResponse(
    @SerializedName("result")
    val result: AmlStatus,
)
