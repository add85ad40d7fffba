/*
 * Runs a check chosen by the scenario of the user's VPN-off confirmation and emits navigation
 * events that the fragment turns into results or screen changes. Each check goes through the
 * interactor cast to FiatWalletAuthUseCase, so any other interactor type fails the cast. AUTH
 * calls the geofencing check, OPERATIONS the auth geofencing check, and IBAN goes on to a fiat
 * operations access check. Some outcomes emit nothing.
 */
package app.vpn

import com.jalronex.application.ui.base.events.BaseEvent
import app.analytics.AnalyticsTracker
import app.error3.NetworkError as NetworkException
import app.mediator.FiatWalletAuthUseCase
import app.viewmodel5.LogoutViewModel
import app.state.BaseState
import com.jalronex.domain.entities.data.auth.AuthGeofencingData
import com.jalronex.domain.entities.data.auth.CheckGeofencingData
import com.jalronex.domain.entities.data.profile.FiatAccessData
import com.jalronex.domain.enums.vpn.VpnCheckScenario

class VpnRestrictedViewModel(
    analyticsTracker: AnalyticsTracker,
    initState: BaseState
) : LogoutViewModel(analyticsTracker, initState) {

    override fun onEvent(action: BaseEvent) {
        when (action) {
            is ITurnedOffClickedEvent -> {
                when (action.scenario) {
                    VpnCheckScenario.AUTH -> {
                        // The block's value goes to onSuccess and must be CheckGeofencingData, or
                        // the cast in the handler throws.
                        launchCoroutine(action) {
                            (interactor as FiatWalletAuthUseCase)
                                .authMediator
                                .checkGeofencing()
                        }
                            .launchWithErrorHandler(
                                onSuccess = {
                                    emitUiEvent(ResultSuccess(it as CheckGeofencingData))
                                },
                                onError = {
                                    if (it is NetworkException) {
                                        // Only network errors lead the screen anywhere; other
                                        // failures emit no event.
                                        emitUiEvent(ConnectionErrorEffect)
                                    }
                                }
                            )
                    }

                    // Events are only emitted when no VPN is detected, for example vpnDetected
                    // false with countryRestricted true gives RestrictedNavigationEffect.
                    VpnCheckScenario.OPERATIONS -> {
                        launchCoroutine(action) {
                            (interactor as FiatWalletAuthUseCase)
                                .authMediator
                                .checkAuthGeofencing()
                        }
                            .launchWithSuccessHandler { result ->
                                result as AuthGeofencingData
                                // With a VPN still detected, no event is emitted.
                                if (!result.vpnDetected) {
                                    if (result.countryRestricted) {
                                        emitUiEvent(RestrictedNavigationEffect)
                                    } else if (!result.vpnDetected) {
                                        // Reached when the country is not restricted, so the host
                                        // closes with its mode.
                                        emitUiEvent(CloseWithResultEffect)
                                    }
                                }
                            }
                    }

                    VpnCheckScenario.IBAN -> {
                        // Re-enters event dispatch, so the IBAN check runs in the IbanCheckEvent
                        // branch below.
                        dispatchEvent(IbanCheckEvent)
                    }
                }
            }

            is IbanCheckEvent -> {
                // The block's value must be FiatAccessData for the cast in the success handler.
                launchCoroutine(action) {
                    (interactor as FiatWalletAuthUseCase)
                        .fiatWalletMediator
                        .checkFiatOperationsAccess()
                }
                    .launchWithSuccessHandler { result ->
                        result as FiatAccessData
                        // Granted closes with a result; Restricted only navigates for the two
                        // residency reasons below.
                        when (result) {
                            is FiatAccessData.Granted -> emitUiEvent(CloseWithResultEffect)
                            is FiatAccessData.Restricted -> {
                                when (result.reason) {
                                    FiatAccessData.Reason.NON_EU_RESIDENT,
                                    FiatAccessData.Reason.IP_NOT_EU -> {
                                        emitUiEvent(RestrictedNavigationEffect)
                                    }

                                    else -> Unit
                                }
                            }
                        }
                    }
            }
        }
    }
}
