/*
 * Maps each tapped ShellEvent one-to-one onto a ShellCommand and emits it. The view model keeps no
 * state of its own.
 */
package app.ui.shell

import com.jalronex.application.ui.base.events.BaseEvent
import app.dispatchers.AppDispatchers
import app.analytics.AnalyticsTracker
import app.viewmodel5.BaseViewModel
import app.state.BaseState

class VerifiedStateViewModel(
    ad: AppDispatchers,
    tracker: AnalyticsTracker,
    state: BaseState
) : BaseViewModel(
    ad,
    tracker,state
)
{
    override fun handleEvent(event: BaseEvent)
    {
        // Events that are not ShellEvents throw on this cast.
        when (event as ShellEvent)
        {
            is CloseTapped -> emitUiEvent(CloseScreen)
            is SumsubTapped -> emitUiEvent(OpenSumsub)
            is MainTapped -> emitUiEvent(OpenMain)
        }
    }
}
