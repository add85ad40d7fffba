/*
 * Gson request body that registers a device's push token under the JSON key deviceToken, along
 * with a platform.
 */
package com.jalronex.domain.entities.network.notification

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Platform is ANDROID unless the caller passes another value.
 */
data class NwPushNotificationBody(
    @JsonFieldName("deviceToken")
    val token: String,
    @JsonFieldName("platform")
    val platform: String = "ANDROID"
) {
    override fun toString(): String {
        return "NwPushNotificationBody(token=$token, platform=$platform)"
    }
}
