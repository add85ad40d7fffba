package app.events7

/**
 * The "notify me" button of the pre-launch screens (spare change, recurring buy): NotifyMe until the user asked
 * to be notified, Done once the request is stored.
 */
enum class NotificationState {
    NotifyMe,
    Done,
}

/** The recurring-buy screen's name for [NotificationState]. */
typealias PrelaunchButtonState = NotificationState
