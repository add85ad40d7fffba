/*
 * Holds a required success flag plus an optional nested challenge and a token read from
 * client_token.
 */
package com.garvatro.components.rememberme.model.authentication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RespondChallengeResponse(
    val challenge: CreateChallengeResponse?,
    val success: Boolean,

    @Json(name = "client_token")
    val clientToken: String?,
)
