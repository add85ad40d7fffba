/*
 * Adds logout handling on top of BaseViewModel's general events. A LogoutEvent runs a repository
 * logout and a ForcedLogoutEvent clears user data, each as a request launched with two
 * NavigateCallback handlers. Every kind of NavigateCallback calls onSessionEnded, so either
 * outcome of either request ends the session.
 */
package app.viewmodel5

import app.component.AppComponentHolder
import app.dispatchers.AppDispatchers
import app.analytics.AnalyticsTracker
import app.state.BaseState
import app.util3.DefaultAppDispatchers
import com.jalronex.application.ui.base.events.GeneralEvent
import effects.AuthWelcomeEvent

abstract class LogoutViewModel: BaseViewModel {

    /**
     * This constructor supplies a new DefaultAppDispatchers when the caller provides none.
     */
    constructor(interactor: AnalyticsTracker, initState: BaseState) : this(
        dispatchers = DefaultAppDispatchers(),
        interactor = interactor,
        initState = initState
    )

    constructor(
        dispatchers: AppDispatchers,
        interactor: AnalyticsTracker,
        initState: BaseState
    ) : super(dispatchers, interactor, initState)

    override fun handleGeneralEvent(event: GeneralEvent) {
        // The parent's handling runs first, and the logout cases are matched after it.
        super.handleGeneralEvent(event)
        when (event) {
            is GeneralEvent.LogoutEvent -> event.request { LogoutCoroutine2(this@LogoutViewModel).invoke(this) }
                .launchWithErrorHandler(NavigateCallback(this, 0), NavigateCallback(this, 1))

            /**
             * Принудительный логаут!
             */
            is GeneralEvent.ForcedLogoutEvent -> event.request { ClearUserDataCoroutine2(this@LogoutViewModel).invoke(this) }
                .launchWithErrorHandler(NavigateCallback(this, 2), NavigateCallback(this, 3))

            else -> {}
        }
    }

    fun onSessionEnded() {
        // Components are cleared before the welcome effect is emitted.
        AppComponentHolder.instance.clearAll()
        emitEffect(AuthWelcomeEvent)
    }
}
