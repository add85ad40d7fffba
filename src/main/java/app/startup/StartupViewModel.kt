package app.startup

import app.analytics.AnalyticsTracker
import app.state.BaseState
import app.viewmodel5.BaseViewModel

/** The app start screen's state: it shows nothing of its own while the start checks run. */
class StartupState : BaseState()

/**
 * The app start screen's view model (ScreenViewModelFactory kind 10): the factory sends it the
 * version check (GeneralEvent.CheckVersionEvent), which the base runs through [interactor]'s auth
 * mediator; an unsupported version ends in the base's failure effect.
 */
class StartupViewModel(
    interactor: AnalyticsTracker,
    initState: StartupState,
) : BaseViewModel(interactor, initState)
