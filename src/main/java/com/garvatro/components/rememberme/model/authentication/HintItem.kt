/*
 * Holds one hint: a required ordinal number plus an optional type and value.
 */
package com.garvatro.components.rememberme.model.authentication

import app.authentication.state.ChallengeResult
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HintItem(
    val ordinal: Int,
    val type: ChallengeResult?,
    val value: String?,
)
