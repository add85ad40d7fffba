/*
 * Fragment that shows the language settings screen in Compose. It obtains its LanguageViewModel
 * through AppViewModelFactory and renders the view model's collected state. While composed, it
 * collects effects and handles NavigateBackAction by going back and hiding the keyboard.
 */
package app.settings.language

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.analytics.ScreenInfo
import app.di.AppViewModelFactory
import app.support.SettingsComposables
import app.ui.navigation2.StateFragment
import app.viewmodel5.BaseViewModel

class SettingsLanguageScreen : StateFragment<SettingsLanguageState, NavigateBackAction>() {

    /**
     * Created lazily on first access and scoped to this fragment by viewModels.
     */
    private val viewModelDelegate: LanguageViewModel by viewModels { AppViewModelFactory }

    /**
     * Exposes the same view model as the base event view model.
     */
    override val eventViewModel: BaseViewModel
        get() = viewModelDelegate

    override fun getScreenInfo(): ScreenInfo {
        return ScreenInfo.SETTINGS_LANGUAGE
    }

    override fun handleScreenAction(action: NavigateBackAction) {
        when (action) {
            NavigateBackAction -> onBackAndHideKeyboard()
        }
    }

    @Composable
    override fun render() {
        val state by viewModelDelegate.stateFlow.collectAsState()
        // The Unit key starts this effect once when render enters composition, and it is not
        // restarted on state changes.
        LaunchedEffect(Unit) {
            collectEffects()
        }
        SettingsComposables.LanguageSettings(state, ::onEvent, null)
    }
}
