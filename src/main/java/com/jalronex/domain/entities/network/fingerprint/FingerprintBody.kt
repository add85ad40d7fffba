package com.jalronex.domain.entities.network.fingerprint

import se.b_2

/**
 * Every field is required; width and height are integers, all others are strings.
 */
data class FingerprintBody(
    @field:b_2("platform") val platform: String,
    @field:b_2("vendor") val vendor: String,
    @field:b_2("deviceModel") val deviceModel: String,
    @field:b_2("width") val width: Int,
    @field:b_2("height") val height: Int,
    @field:b_2("tz") val tz: String,
    @field:b_2("osType") val osType: String,
    @field:b_2("osVersion") val osVersion: String,
    @field:b_2("language") val language: String,
)
