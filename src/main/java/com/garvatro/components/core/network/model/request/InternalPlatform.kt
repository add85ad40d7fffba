package com.garvatro.components.core.network.model.request

import com.squareup.moshi.JsonClass

/** The platform and SDK version that a payment-session submit comes from. */
@JsonClass(generateAdapter = false)
internal data class InternalPlatform(
    val name: String,
    val version: String,
)
