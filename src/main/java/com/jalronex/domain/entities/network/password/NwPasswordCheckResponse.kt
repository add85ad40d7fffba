/*
 * Response model that pairs a changePasswordSessionUuid with a token, and declares both as
 * non-null strings.
 */
package com.jalronex.domain.entities.network.password

import com.google.gson.annotations.SerializedName

data class NwPasswordCheckResponse(
    @SerializedName("changePasswordSessionUuid")
    val changePasswordSessionUuid: String,

    @SerializedName("token")
    val token: String,
)
