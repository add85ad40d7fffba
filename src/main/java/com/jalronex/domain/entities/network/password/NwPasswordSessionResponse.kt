/*
 * Gson-mapped response that carries a password-change session id, read from
 * "changePasswordSessionUuid", together with its source type.
 */
package com.jalronex.domain.entities.network.password

import com.jalronex.domain.enums.source.SourceType
import com.google.gson.annotations.SerializedName

data class NwPasswordSessionResponse(

    @SerializedName("changePasswordSessionUuid")
    val uuid: String,

    @SerializedName("sourceType")
    val sourceType: SourceType,
)
