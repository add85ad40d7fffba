package app.passcode

import app.analytics2.EventFlowHolder
import app.analytics2.ScreenViewAnalyticsManager

/* The names the passcode setup step (AuthPasscodeComponent) gives LoginPresenter's fields. */

/** The passcode entered first (the setup's primaryInput), empty until one is created. */
var LoginPresenter.enteredPasscode: String?
    get() = primaryInput as String?
    set(value) { primaryInput = value }

/** The view model's screen tracker ([LoginPresenter.analyticsManager]). */
var LoginPresenter.screenTracker: ScreenViewAnalyticsManager
    get() = analyticsManager
    set(value) { analyticsManager = value }

/** The view model's analytics session ([LoginPresenter.errorManager]). */
var LoginPresenter.errorTracker: EventFlowHolder
    get() = errorManager
    set(value) { errorManager = value }
