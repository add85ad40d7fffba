/*
 * Holds one required response string, read and written under the key response.
 */
package com.garvatro.components.rememberme.model.authentication

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RespondChallengeRequest(
    val response: String,
)
