/*
 * Holds a hint set's id and its list of hint items, both required.
 */
package com.garvatro.components.rememberme.model.authentication

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateHintResponse(
    val id: String,
    val items: List<HintItem>,
)
