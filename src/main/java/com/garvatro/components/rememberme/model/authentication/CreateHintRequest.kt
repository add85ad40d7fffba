package com.garvatro.components.rememberme.model.authentication

import app.authentication.state.ChallengeResult
import com.squareup.moshi.JsonClass

/** Asks for the hints of the consumer whose [value] (of kind [type]) the payer entered. */
@JsonClass(generateAdapter = false)
data class CreateHintRequest(
    val type: ChallengeResult,
    val value: String,
)
