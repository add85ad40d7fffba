package com.garvatro.components.rememberme.model.authentication

import app.authentication.state.ChallengeResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The body of a challenge request: the merchant, and the consumer's hint the code is sent to. */
@JsonClass(generateAdapter = false)
data class CreateChallengeRequestBody(
    val type: String,
    val merchant: String,
    val hint: String,
    @Json(name = "hint_type") val hintType: ChallengeResult?,
)
