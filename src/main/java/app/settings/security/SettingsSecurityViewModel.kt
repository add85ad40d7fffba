package app.settings.security

import app.analytics.AnalyticsTracker
import app.auth.security.AuthSessionContract
import app.base.BaseMediator
import app.state.BaseState
import app.viewmodel5.LogoutViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.enums.screens.settings.security.SettingsSecurityMenuItem

/** The security settings' rows. */
data class SecurityMenuState(val list: List<SettingsSecurityMenuItem>) : BaseState()

/**
 * The security settings (the exchange9 factory's case 7 builds it over the password level's auth
 * session): the password and passcode rows, and the biometrics row (its switch shows the stored
 * setting) when the screen reports biometrics available ([MenuEvent]); the switch stores the
 * setting ([BiometricsSwitchChangedEvent]).
 */
class SettingsSecurityViewModel(
    interactor: AuthSessionContract,
    state: BaseState,
) : LogoutViewModel(interactor as AnalyticsTracker, state) {

    private val authMediator get() = (interactor as BaseMediator).internalAuthMediator

    override fun onEvent(event: BaseEvent) {
        when (event) {
            is MenuEvent -> updateState {
                (it as SecurityMenuState).copy(list = buildList {
                    add(SettingsSecurityMenuItem.ChangePassword)
                    add(SettingsSecurityMenuItem.ChangePasscode)
                    if (event.isBiometricsAvailable) add(SettingsSecurityMenuItem.UseBiometrics(authMediator.biometricsEnabled))
                })
            }
            is BiometricsSwitchChangedEvent -> {
                authMediator.biometricsEnabled = event.isChecked
                updateState { state ->
                    (state as SecurityMenuState).copy(list = state.list.map { item ->
                        if (item is SettingsSecurityMenuItem.UseBiometrics) SettingsSecurityMenuItem.UseBiometrics(event.isChecked) else item
                    })
                }
            }
        }
    }
}
