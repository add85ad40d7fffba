/*
 * Hosts the currency picker in a fragment. The view model's state flow is collected and passed to
 * CurrencyPicker, and every event the picker raises goes straight back to the view model. The view
 * model answers with SettingsCurrencyEffect, which makes the fragment go back and hide the
 * keyboard.
 */
package currencyselect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.State
import androidx.fragment.app.viewModels
import app.authgate.ViewModelFactory
import app.ui.navigation2.StateFragment
import app.analytics.ScreenInfo
import app.viewmodel5.BaseViewModel

class SettingsCurrencyScreen : StateFragment<SettingsCurrencyPickerState, SettingsCurrencyEffect>() {
    override fun getScreenInfo(): ScreenInfo = ScreenInfo.SETTINGS_CURRENCY
    private val viewModel: CurrencySearchViewModel by viewModels(
        factoryProducer = { ViewModelFactory(27) }
    )

    override val eventViewModel: BaseViewModel get() =
        viewModel

    override fun handleScreenAction(effect: SettingsCurrencyEffect) {
        when (effect) {
            SettingsCurrencyEffect -> onBackAndHideKeyboard()
        }
    }

    @Composable
    override fun render() {
        // Collecting here makes the picker recompose each time the view model emits a new state.
        val state = viewModel.stateFlow.collectAsState() as State<SettingsCurrencyPickerState>
        CurrencyPicker(
            state = state.value,
            handleEvent = ::handleEvent
        )
    }

    private fun handleEvent(event: CurrencyEvent) {
        viewModel.handleEvent(event)
    }
}
