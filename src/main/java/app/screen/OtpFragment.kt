/*
 * Hosts the Compose OTP screen. On creation it sends the phone number argument to the view model,
 * then renders the view model's state and forwards the user's resend, code and text-change events
 * back to it. A navigation effect hands control to the verification host, and a resend effect goes
 * back and hides the keyboard.
 */
package app.screen

import app.ui.binding.ScreenViewModelFactory
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.support.PaymentComposables
import app.ui.navigation2.StateFragment
import verification.PhoneVerificationHost

class OtpFragment : StateFragment<OtpState, ScreenListener>() {

    override val eventViewModel by viewModels<OtpViewModel> { ScreenViewModelFactory(9) }

    override fun handleScreenAction(listener: ScreenListener) = when (listener) {
        OtpNavigationEffect -> {
            // The parent fragment is preferred over the activity. Either way, the provider must be
            // a PhoneVerificationHost, or the cast throws.
            (parentFragment as? PhoneVerificationHost
                ?: requireActivity() as PhoneVerificationHost).onPhoneVerified()
        }

        OtpResendEffect -> onBackAndHideKeyboard()
        else -> Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If "phone_number" is absent, the event still goes out with an empty number.
        sendEvent(
            DataEvent(
                arguments?.getString("phone_number") ?: ""
            )
        )
    }

    @Composable
    override fun render() {
        // The state flow must hold an OtpState; any other screen events are dropped.
        PaymentComposables.OtpContent(
            eventViewModel.stateFlow.collectAsState().value as OtpState
        ) { uiScreenEvent ->
            when (uiScreenEvent) {
                is OnResendOtpClickedEvent -> sendEvent(uiScreenEvent)
                is OtpEvent -> sendEvent(uiScreenEvent)
                is ValueChangeEvent -> sendEvent(uiScreenEvent)
            }
        }
    }

}
