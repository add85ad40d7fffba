/*
 * Gson-parsed reply with one notification status, where each enum constant maps to a JSON string
 * of the same spelling.
 */
package com.jalronex.domain.entities.network.auth

import com.google.gson.annotations.SerializedName as JsonFieldName

class NwSubscribeResponse(
    @JsonFieldName("notificationStatus")
    val notificationStatus: NotificationStatus
) {
    /**
     * Gson matches the exact annotated string and gives null for a value it does not recognise.
     */
    enum class NotificationStatus {
        @JsonFieldName("NOTIFICATION_SENT")
        NOTIFICATION_SENT,

        @JsonFieldName("NOTIFICATION_NOT_NEEDED")
        NOTIFICATION_NOT_NEEDED
    }
}
