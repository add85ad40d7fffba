/*
 * The security settings screen: the fragment renders SecurityMenuState from
 * SettingsSecurityViewModel in Compose and turns the content's SecurityEvents into navigation or
 * view-model events. On its first composition it sends a MenuEvent saying whether strong
 * biometrics are usable, and the view model then builds the rows. Flipping the switch sends
 * BiometricsSwitchChangedEvent, which stores the setting and replaces the row. The password and
 * passcode rows go to the SettingsNavigator resolved in onAttach, so onAttach must run before any
 * tap.
 */
package app.settings.security

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.exchange9.ViewModelFactory
import app.settings2.SettingsChangePassword
import app.settings2.SettingsNavigator
import app.settings2.SettingsPasscodeRoute
import app.support.ColumnDivider
import app.ui.navigation2.StateFragment
import app.ui.theme.ThemeHost
import app.viewmodel5.BaseViewModel
import com.jalronex.application.R
import com.jalronex.domain.enums.screens.settings.security.SettingsSecurityMenuItem
import effects.UiEvent
import ui.toolbar.TopBar

/** What the security settings' content reports. */
sealed interface SecurityEvent

/** A row of the menu was tapped. */
data class MenuItemSelected(val menuItem: SettingsSecurityMenuItem) : SecurityEvent

/** The biometrics switch was flipped. */
interface BiometricsSwitchEvent : SecurityEvent

/** The toolbar's back. */
data object SecurityBack : SecurityEvent

/**
 * The security settings (SettingsActivity's SettingsSecurityRoute): change password, change
 * passcode and the biometrics switch (shown when the device can use strong biometrics).
 */
class SettingsSecurityFragment : StateFragment<SecurityMenuState, UiEvent>() {

    /**
     * Created lazily through the fragment's ViewModelProvider, so the instance survives
     * configuration changes and is the same one exposed as eventViewModel.
     */
    private val viewModel: SettingsSecurityViewModel by viewModels { ViewModelFactory(7) }

    /**
     * Hands the base class the same instance the screen reads its state from.
     */
    override val eventViewModel: BaseViewModel get() = viewModel

    /** The settings host that opens the password and passcode screens; set in onAttach. */
    lateinit var listener: SettingsNavigator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred; when it is not a SettingsNavigator, the activity must
        // be one, otherwise the cast throws ClassCastException during attach.
        listener = parentFragment as? SettingsNavigator ?: requireActivity() as SettingsNavigator
    }

    /** The menu for this device: the biometrics row only where strong biometrics can be used. */
    fun getBiometricsAvailability(): MenuEvent = MenuEvent(
        BiometricManager.from(requireContext())
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
    )

    /**
     * This screen reacts to no screen actions.
     */
    override fun handleScreenAction(effect: UiEvent) = Unit

    /**
     * BiometricSwitchChanged is matched before the broader BiometricsSwitchEvent branch, so only
     * it reaches the view model and any other BiometricsSwitchEvent is dropped. Tapping the
     * biometrics row itself does nothing; only its Switch changes the setting.
     */
    private fun onSecurityEvent(event: SecurityEvent) {
        when (event) {
            is MenuItemSelected -> when (event.menuItem) {
                is SettingsSecurityMenuItem.ChangePassword -> listener.onAction(SettingsChangePassword)
                is SettingsSecurityMenuItem.ChangePasscode -> listener.onAction(SettingsPasscodeRoute)
                is SettingsSecurityMenuItem.UseBiometrics -> Unit
            }
            is BiometricSwitchChanged -> sendEvent(BiometricsSwitchChangedEvent(event.isChecked))
            is BiometricsSwitchEvent -> Unit
            is SecurityBack -> navigateBack()
        }
    }

    @Composable
    override fun render() {
        // The state is cast to SecurityMenuState, so the view model's initial state must already
        // be of that type or the first composition throws.
        val state = viewModel.stateFlow.collectAsState().value as SecurityMenuState
        // The menu is built once the screen shows, with the device's biometrics availability.
        LaunchedEffect(Unit) { sendEvent(getBiometricsAvailability()) }
        // The content only reports events through this callback; it never touches the fragment or
        // the view model directly.
        SettingsSecurityContent(state, ::onSecurityEvent)
    }
}

/** The security menu's rows under the toolbar. */
@Composable
fun SettingsSecurityContent(state: SecurityMenuState, onEvent: (SecurityEvent) -> Unit) {
    val colors = ThemeHost.colorsProvider.current
    Column(modifier = Modifier.fillMaxSize().background(colors.background)) {
        TopBar(title = stringResource(R.string.general_security), onBackClick = { onEvent(SecurityBack) })
        // Rows come in the view model's order: password, passcode, then biometrics when the device
        // supports it.
        state.list.forEachIndexed { index, item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onEvent(MenuItemSelected(item)) }
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This when is exhaustive over SettingsSecurityMenuItem without an else, so a new
                // item type will not compile until it gets a label.
                val label = when (item) {
                    is SettingsSecurityMenuItem.ChangePassword -> stringResource(R.string.settings_button_password_edit)
                    is SettingsSecurityMenuItem.ChangePasscode -> stringResource(R.string.ui_settings_change_passcode)
                    is SettingsSecurityMenuItem.UseBiometrics -> stringResource(R.string.pin_bio)
                }
                Text(label, modifier = Modifier.weight(1f), color = colors.onBackground)
                if (item is SettingsSecurityMenuItem.UseBiometrics) {
                    // The switch shows the isChecked held in the row and keeps no local state, so
                    // it flips only after the view model replaces the row.
                    Switch(checked = item.isChecked, onCheckedChange = { onEvent(BiometricSwitchChanged(it)) })
                }
            }
            // Dividers go only between rows: with three rows they follow indices 0 and 1, and an
            // empty list draws none.
            if (index < state.list.lastIndex) ColumnDivider(modifier = Modifier.padding(horizontal = 16.dp))
        }
    }
}
