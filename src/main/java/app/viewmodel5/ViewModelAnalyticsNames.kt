package app.viewmodel5

import app.analytics2.EventFlowHolder
import app.analytics2.ScreenViewAnalyticsManager

// The names the auth screens' components assign a view model's two analytics fields under:
// the screen tracker (analyticsManager) and the analytics session (errorManager).

/** [BaseDecomposeViewModel.errorManager], as the sign-in start's e-mail step sets it. */
var BaseDecomposeViewModel.analyticsListener: EventFlowHolder
    get() = errorManager
    set(value) { errorManager = value }

/** [BaseDecomposeViewModel.analyticsManager], as the password and OTP steps set it. */
var BaseDecomposeViewModel.sideEffectMediator: ScreenViewAnalyticsManager
    get() = analyticsManager
    set(value) { analyticsManager = value }

/** [BaseDecomposeViewModel.errorManager], as the password and OTP steps set it. */
var BaseDecomposeViewModel.eventFlowHolder: EventFlowHolder
    get() = errorManager
    set(value) { errorManager = value }

/** [BaseDecomposeViewModel.errorManager], as the auth password and forgot-password steps set it. */
var BaseDecomposeViewModel.errorHandler: EventFlowHolder
    get() = errorManager
    set(value) { errorManager = value }

/** [BaseDecomposeViewModel.analyticsManager], as the auth password and forgot-password steps set it. */
var BaseDecomposeViewModel.analytics: ScreenViewAnalyticsManager
    get() = analyticsManager
    set(value) { analyticsManager = value }

/** [BaseViewModel.analyticsManager], as the password steps set it on a fragments' view model. */
var BaseViewModel.sideEffectMediator: ScreenViewAnalyticsManager
    get() = analyticsManager
    set(value) { analyticsManager = value }

/** [BaseViewModel.errorManager], as the password steps set it on a fragments' view model. */
var BaseViewModel.eventFlowHolder: EventFlowHolder
    get() = errorManager
    set(value) { errorManager = value }
