/*
 * Hosts the phone verification Compose screen and turns the view model's effects into navigation.
 * On view creation it asks for phone data and wraps the base view with a child container for
 * country selection. It renders the screen only once phone data is in state. Effects then open the
 * OTP screen, go back, or stack country selection over the screen.
 */
package app.phone.verify

import app.ui.binding.ScreenViewModelFactory
import androidx.fragment.app.viewModels
import accountcreation.lambda.BoundLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.country.CountrySelectionFragment
import app.screen.OtpFragment
import app.support.PhoneVerificationScreen
import verification.PhoneVerificationHost
import app.ui.navigation2.StateFragment
import app.viewmodel5.BaseViewModel
import effects.UiEvent

/**
 * Fragment hosting the phone verification screen.
 */
class PhoneVerificationFragment : StateFragment<PhoneVerificationState, ScreenEvents>() {

    /**
     * The view model is scoped to this fragment and built by the shared factory with kind 11.
     */
    private val viewModel: PhoneVerificationViewModel by viewModels { ScreenViewModelFactory(11) }

    /**
     * Hands the view model to StateFragment, which reads its state and effects through this
     * property.
     */
    override val eventViewModel: BaseViewModel get() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Starts loading phone data before the view exists, so the screen can appear as soon as
        // the data arrives.
        sendEvent(DataEvent())

        // The base view holds the Compose content; it is wrapped below rather than returned
        // directly.
        val base = super.onCreateView(inflater, container, savedInstanceState)

        return FrameLayout(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            val childContainer = FrameLayout(requireContext()).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // This id must match the container id used when adding CountrySelectionFragment.
                id = 2131362053
            }

            addView(base)
            // The child container is added after the base view, so country selection draws on top
            // of the screen.
            addView(childContainer)
        }
    }

    @Composable
    override fun render() {
        // Collecting as state recomposes render on every state change.
        val state = eventViewModel.stateFlow.collectAsState()
        val heapState = state.value as PhoneVerificationState

        // Until phone data has loaded, nothing is drawn.
        if (heapState.phoneData != null) {
            PhoneVerificationScreen(heapState, BoundLambda(1, this)::invoke)
        }
    }

    /**
     * Handles the effects emitted by the view model: opens the OTP screen with the entered number,
     * opens country selection in the child container, or closes the screen.
     */
    override fun handleScreenAction(effect: ScreenEvents) {
        when (effect as ScreenEvents) {
            BackEvent3 -> {
                // Number and phone data are read from the current state at the moment the effect
                // arrives.
                val handle = (eventViewModel.stateFlow.value as PhoneVerificationState).phoneNumber

                val phoneData = (eventViewModel.stateFlow.value as PhoneVerificationState).phoneData

                // Without phone data the code is empty. For example, calling code "44" and number
                // "123" give "+44 123", while no data gives "+ 123".
                val countryCode = phoneData?.callingCode ?: ""
                val number = "+$countryCode $handle"

                // The parent fragment is preferred, otherwise the activity is used; either must be a
                // PhoneVerificationHost, or the cast throws.
                val host = parentFragment as? PhoneVerificationHost
                    ?: requireActivity() as PhoneVerificationHost

                val otpFragment = OtpFragment()
                otpFragment.arguments = Bundle().apply {
                    // The OTP screen reads the formatted number under the "phone_number" key.
                    putString("phone_number", number)
                }
                host.navigateToFragment(otpFragment)
            }
            ButtonClickListenerFactory -> {
                // Leaves the screen and hides the keyboard.
                onBackAndHideKeyboard()
            }
            BackAction -> {
                childFragmentManager.run {
                    this.beginTransaction().apply {
                        add(2131362053, CountrySelectionFragment())
                        // With the back stack entry, Back pops country selection and leaves the
                        // verification screen in place.
                        addToBackStack(null)
                        commit()
                    }
                }
            }
        }
    }
}
