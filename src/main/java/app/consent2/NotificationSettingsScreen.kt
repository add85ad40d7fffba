package app.consent2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.analytics.ScreenInfo
import app.support2.NotificationsScreen
import app.ui.navigation2.StateFragment
import app.exchange9.ViewModelFactory
import app.notifications.ConfirmEvent2

/**
 * Screen listing the notification consents, each of which can be switched on or off.
 */
internal class NotificationSettingsScreen : StateFragment<NotificationSettingsState, Nothing>() {

    override fun getScreenInfo(): ScreenInfo = ScreenInfo.SETTINGS_NOTIFICATION

    /**
     * Scoped to this fragment and created through ViewModelFactory.
     */
    override val eventViewModel: ConsentPresenter by viewModels { ViewModelFactory(3) }

    @Composable
    override fun render() {
        // Collecting the flow as state recomposes the screen whenever the view model emits.
        val state = eventViewModel.stateFlow.collectAsState()
        // The back arrow goes back, as the first commit's screen does (app/fiat/ViewBindingFunction case 20).
        NotificationsScreen(state.value as NotificationSettingsState, { action ->
            when (action) {
                is ConfirmEvent2.Back -> navigateBack()
                else -> onEvent(action)
            }
        })
    }

    /**
     * The effect type is Nothing, so this can never be called.
     */
    override fun handleScreenAction(effect: Nothing) = Unit
}
