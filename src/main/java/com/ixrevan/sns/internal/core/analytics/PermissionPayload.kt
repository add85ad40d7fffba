package com.ixrevan.sns.internal.core.analytics

/** The permission groups analytics reports, by their names. */
enum class PermissionPayload(val value: String) {
    CAMERA_PERMISSION("cameraPermission"),
    LOCATION_PERMISSION("locationPermission"),
    MICROPHONE_PERMISSION("microphonePermission"),
    NOTIFICATIONS("notificationsPermission"),
    WRITE_SYSTEM_SETTINGS("writeSystemSettings"),
}
