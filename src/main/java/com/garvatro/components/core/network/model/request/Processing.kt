package com.garvatro.components.core.network.model.request

import df.Json
import df.JsonClass

/**
 * preferredScheme has no default, so a missing key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class Processing(
    @Json(name = "preferred_scheme")
    val preferredScheme: String
)
