/*
 * Describes each runtime permission the code can ask for as a parcelable sealed hierarchy, so that
 * a value can be put in a Parcel and matched exhaustively with when. Each entry carries a label,
 * the manifest permission string or null, and an analytics payload. AlertPermission entries also
 * carry the key of the text used when the permission is lacking.
 */
package com.ixrevan.sns.internal.core.presentation.android

import android.Manifest
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.ixrevan.sns.internal.core.analytics.PermissionPayload
import kotlinx.parcelize.Parcelize

/**
 * name is a label, not the Android permission string. permission is null when the system has
 * nothing to grant.
 */
internal sealed class Permission(val name: String, val permission: String?, val payload: PermissionPayload) : Parcelable {

    /**
     * alertKey has the same sns_alert_ form as the keys that the dialogs resolve through
     * StringResolver.
     */
    sealed class AlertPermission(name: String, permission: String?, payload: PermissionPayload, val alertKey: String) : Permission(
        name, permission, payload
    )

    /**
     * Entries here have no alert key. Notifications builds its name from the channel id, so
     * channel "news" gives "Notifications_news" and each channel is a separate value.
     */
    sealed class NamedPermission(name: String, permission: String?, payload: PermissionPayload) : Permission(
        name, permission, payload
    )

    @Parcelize
    object CameraPermission : AlertPermission(
        "Camera",
        Manifest.permission.CAMERA,
        PermissionPayload.CAMERA_PERMISSION,
        "sns_alert_lackOfCameraPermissions"
    ), Parcelable

    @Parcelize
    object CoarseLocationPermission : AlertPermission(
        "CoarseLocation",
        Manifest.permission.ACCESS_COARSE_LOCATION,
        PermissionPayload.LOCATION_PERMISSION,
        "sns_alert_lackOfLocationPermissions"
    ), Parcelable

    /**
     * Fine and coarse location share one payload and one alert key, so analytics and the alert
     * text cannot tell them apart.
     */
    @Parcelize
    object FineLocationPermission : AlertPermission(
        "FineLocation",
        Manifest.permission.ACCESS_FINE_LOCATION,
        PermissionPayload.LOCATION_PERMISSION,
        "sns_alert_lackOfLocationPermissions"
    ), Parcelable

    @Parcelize
    object MicrophonePermission : AlertPermission(
        "Microphone",
        Manifest.permission.RECORD_AUDIO,
        PermissionPayload.MICROPHONE_PERMISSION,
        "sns_alert_lackOfMicrophonePermissions"
    ), Parcelable

    // The runtime permission only exists from API 33; below that no permission is requested.
    @Parcelize
    data class Notifications(
        val channelId: String,
    ) : NamedPermission(
        name = "Notifications_$channelId",
        permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.POST_NOTIFICATIONS else null,
        payload = PermissionPayload.NOTIFICATIONS,
    ), Parcelable

}
