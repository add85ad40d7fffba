package messaging.ui

/**
 * An action of the messaging screen: resolve the first screen again (BaseResultScope), open the
 * conversation of a notification (LaunchFromNotificationAction), or close (ChallengeDetailsEvent).
 */
internal sealed interface CameraConfig

/** Resolve the first screen again. */
internal object BaseResultScope : CameraConfig

/** The screen is closed. */
internal object ChallengeDetailsEvent : CameraConfig
