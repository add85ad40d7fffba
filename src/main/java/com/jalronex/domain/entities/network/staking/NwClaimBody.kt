/*
 * Request body with two identifiers; randomUuid is sent under the JSON key "uuid", not its Kotlin
 * name.
 */
package com.jalronex.domain.entities.network.staking

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwClaimBody(
    @JsonFieldName("uuid")
    val randomUuid: String,

    @JsonFieldName("profileUuid")
    val profileUuid: String
)
