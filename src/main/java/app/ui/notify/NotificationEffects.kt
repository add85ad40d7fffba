package app.ui.notify

/** The permission request the screen makes after the user's tap (CheckNotificationPermissionEffect, isAfterClick = true). */
typealias RequestNotificationPermissionEffect = CheckNotificationPermissionEffect
