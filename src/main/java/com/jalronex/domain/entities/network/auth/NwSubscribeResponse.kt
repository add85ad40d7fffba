package com.jalronex.domain.entities.network.auth

import com.google.gson.annotations.SerializedName

class NwSubscribeResponse(
    @SerializedName("notificationStatus")
    val notificationStatus: NotificationStatus
) {
    /**
     * Each constant carries its wire string; keep the annotation matching when adding values.
     */
    enum class NotificationStatus {
        @SerializedName("NOTIFICATION_SENT")
        NOTIFICATION_SENT,

        @SerializedName("NOTIFICATION_NOT_NEEDED")
        NOTIFICATION_NOT_NEEDED
    }
}
