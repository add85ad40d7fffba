package app.ui.notify

/** The permission request the screen makes after the user's tap (CheckNotificationPermissionEffect, isAfterClick = true). */
typealias RequestNotificationPermissionEffect = CheckNotificationPermissionEffect

/** Closes the waiting screen (its activity finishes). */
data object CloseEffect : NotificationEffect

/** Opens the system's notification settings for this app (after the permission was refused). */
data object OpenNotificationSettingsEffect : NotificationEffect

/** Opens the main screen as the new root. */
data object OpenMainEffect : NotificationEffect

/** Goes back to the main screen as the new root. */
data object BackToMainEffect : NotificationEffect

/** Shows the deposit information sheet. */
data object ShowInfoEffect : NotificationEffect
