/*
 * Renders CountrySelectionState with Compose and turns each user action into an event for the view
 * model: typing sends SearchEvent, tapping a row sends SelectCountryEvent, and Continue sends
 * ContinueEvent. The view model answers with new states, which render draws again, and with a
 * ContinueEffect, which handleScreenAction passes on. The fragment keeps no picker state of its
 * own, so the field's text, the rows, the highlight and the button's enabled flag all come from
 * the latest state.
 */
package app.country

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.phone.verify.PhoneVerificationFragment
import app.phone.verify.SetPhoneDataEvent
import app.support.AppText
import app.ui.binding.ScreenViewModelFactory
import app.ui.button.LabeledButton
import app.ui.navigation2.StateFragment
import app.ui.theme.LocalAppTypography
import com.jalronex.application.R
import effects.UiEvent

/**
 * The phone number's country picker (CountryPickerViewModel's screen, shown over the phone verification step):
 * a search field, the matching countries and Continue. The picked country's phone data goes to the phone
 * verification screen, then the picker closes.
 */
class CountrySelectionFragment : StateFragment<CountrySelectionState, UiEvent>() {

    /**
     * viewModels creates the view model lazily on first access, scoped to this fragment, through
     * ScreenViewModelFactory.
     */
    override val eventViewModel: CountryPickerViewModel by viewModels { ScreenViewModelFactory(6) }

    /**
     * Any effect other than ContinueEffect is ignored.
     */
    override fun handleScreenAction(effect: UiEvent) {
        // The safe cast means a parent of another type gets no phone data, but the picker is still
        // popped below.
        if (effect is ContinueEffect) {
            (parentFragment as? PhoneVerificationFragment)?.sendEvent(SetPhoneDataEvent(effect.phone))
            // The data is sent before the pop, so the parent has the phone data by the time the
            // picker leaves.
            parentFragmentManager.popBackStack()
        }
    }

    @Composable
    override fun render() {
        // collectAsState recomposes on each new state; a state of another type draws nothing.
        val state = eventViewModel.stateFlow.collectAsState().value as? CountrySelectionState ?: return
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            // The field shows state.query, so a typed character appears only once the view model
            // emits a state that holds it.
            OutlinedTextField(
                value = state.query,
                onValueChange = { sendEvent(SearchEvent(it)) },
                modifier = Modifier.fillMaxWidth().testTag("country_selection_search"),
                singleLine = true
            )
            // weight(1f) gives the list the height left over, which keeps Continue at the bottom.
            LazyColumn(modifier = Modifier.weight(1f)) {
                // No key is given, so rows are tracked by position.
                items(state.items) { item ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { sendEvent(SelectCountryEvent(item)) }
                            .padding(vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The flag is decorative: it has no content description.
                        Image(painterResource(item.flagResId), null, Modifier.size(24.dp))
                        Spacer(Modifier.width(12.dp))
                        AppText(text = item.callingCode, style = LocalAppTypography.current.body16)
                        Spacer(Modifier.width(12.dp))
                        // The picked row's name uses title40 and the others body16; weight(1f)
                        // lets the name fill the rest of the row.
                        AppText(
                            text = item.countryName,
                            modifier = Modifier.weight(1f),
                            style = if (item.isSelected) LocalAppTypography.current.title40 else LocalAppTypography.current.body16
                        )
                    }
                }
            }
            // The button is enabled only when state.continueEnabled is true, so the view model
            // decides when Continue works.
            LabeledButton(
                modifier = Modifier.fillMaxWidth().testTag("country_selection_continue"),
                text = stringResource(R.string.action_continue),
                enabled = state.continueEnabled,
                onClick = { sendEvent(ContinueEvent) }
            )
        }
    }
}
