/*
 * Request body sent through Gson that opens an auth session with the user and device UUIDs,
 * source, language and source type.
 */
package com.jalronex.domain.entities.network.auth

import com.jalronex.domain.enums.source.SourceType
import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwAuthSessionCreateBody(
    @JsonFieldName("uuid") val uuid: String,
    @JsonFieldName("deviceUuid") val deviceUuid: String,
    @JsonFieldName("source") val source: String,
    @JsonFieldName("language") val language: String,
    @JsonFieldName("sourceType") val sourceType: SourceType,
    @JsonFieldName("referralCode") val referralCode: String? = null,
)
