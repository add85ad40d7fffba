/*
 * Request body of device and locale details, which Gson serializes under the key named in each
 * SerializedName annotation.
 */
package com.jalronex.domain.entities.network.fingerprint

import com.google.gson.annotations.SerializedName

data class FingerprintBody(
    @field:SerializedName("platform") val platform: String,
    @field:SerializedName("vendor") val vendor: String,
    @field:SerializedName("deviceModel") val deviceModel: String,
    @field:SerializedName("width") val width: Int,
    @field:SerializedName("height") val height: Int,
    @field:SerializedName("tz") val tz: String,
    @field:SerializedName("osType") val osType: String,
    @field:SerializedName("osVersion") val osVersion: String,
    @field:SerializedName("language") val language: String,
)
