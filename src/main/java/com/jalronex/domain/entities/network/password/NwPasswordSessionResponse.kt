package com.jalronex.domain.entities.network.password

import com.jalronex.domain.enums.source.SourceType
import com.google.gson.annotations.SerializedName as b_2

/**
 * The session id is exposed as uuid; sourceType uses the SourceType enum.
 */
data class NwPasswordSessionResponse(

    @b_2("changePasswordSessionUuid")
    val uuid: String,

    @b_2("sourceType")
    val sourceType: SourceType,
)
