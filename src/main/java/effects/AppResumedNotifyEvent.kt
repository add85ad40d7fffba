package effects

/**
 * Sent when the app comes back to the foreground with the user's auth still stored; stoppedTime
 * is when it went to the background.
 */
data class AppResumedNotifyEvent(val stoppedTime: Long) : NavigationEvent
