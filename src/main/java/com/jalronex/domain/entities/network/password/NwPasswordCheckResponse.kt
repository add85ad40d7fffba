package com.jalronex.domain.entities.network.password

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same fields and keys as NwPasswordOtpCheckResponse, so changes to one may need mirroring.
 */
data class NwPasswordCheckResponse(
    @b_2("changePasswordSessionUuid")
    val changePasswordSessionUuid: String,

    @b_2("token")
    val token: String,
)
