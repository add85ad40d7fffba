/*
 * Points to a stored instrument by instrument_reference, with an optional cvv token that defaults
 * to null.
 */
package com.garvatro.components.core.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class StoredCardSource(
    @Json(name = "instrument_reference") val instrumentReference: String,
    @Json(name = "cvv") val cvvToken: String? = null
)
