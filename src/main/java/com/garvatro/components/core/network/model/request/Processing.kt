/*
 * Holds the single required preferred_scheme string of a request's processing object.
 */
package com.garvatro.components.core.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Processing(
    @Json(name = "preferred_scheme")
    val preferredScheme: String
)
