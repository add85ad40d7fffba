/*
 * Fragment that shows the app icon picker. Its render collects the view model's state, draws
 * AppIconSaveSection from it and passes onEvent for user input. It also asks for the active icon
 * once, when render first composes.
 */
package settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.viewmodel5.BaseViewModel
import app.support.AppIconSaveSection
import app.authgate.ViewModelFactory
import app.ui.navigation2.StateFragment
import app.analytics.ScreenInfo

/**
 * Compose screen for app icon selection.
 */
class AppIconScreen : StateFragment<SettingsAppIconState, Nothing>() {

    private val viewModel by viewModels<AppIconViewModel>(factoryProducer = { ViewModelFactory(21) })

    override fun getScreenInfo() = ScreenInfo.SETTINGS_APP_ICON

    override val eventViewModel: BaseViewModel get() = viewModel

    /**
     * The action type is Nothing, so no caller can ever reach this method.
     */
    override fun handleScreenAction(action: Nothing) {
        // No return effects
    }

    @Composable
    override fun render() {
        val stateValue by viewModel.uiState.collectAsState()

        // Keyed on Unit, so the load runs when render enters composition and not on each
        // recomposition.
        LaunchedEffect(Unit) {
            onEvent(LoadIconEvent)
        }

        AppIconSaveSection(
            state = stateValue,
            onEvent = ::onEvent,
        )
    }
}
