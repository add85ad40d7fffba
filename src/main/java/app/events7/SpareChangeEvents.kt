package app.events7

// The spare change screen's events (its view model handles them).

/** Back pressed on the spare change screen. */
object BackPressedEvent : CoreMarkerEvent2

/** The spare change screen was shown. */
object ScreenViewedEvent : CoreMarkerEvent2

/** "Notify me" tapped: check the connection and remember the request. */
object SpareChangeEligibilityEvent : CoreMarkerEvent2

/** The request could not be made (no connection). */
object NotEligibleEvent : CoreMarkerEvent2
