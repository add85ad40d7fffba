package base

import app.analytics.AnalyticsTracker
import app.state.BaseState
import app.viewmodel5.BaseViewModel

/**
 * A screen's view model whose interactor is of type I and whose state starts as initialState.
 */
abstract class InteractorViewModel<I : AnalyticsTracker, S : BaseState>(
    override val interactor: I,
    initialState: S,
) : BaseViewModel(interactor, initialState)
