/*
 * Shows the passcode entry screen and turns user input into events for its presenter. render
 * collects the presenter's state, derives the PIN dots from it and wires the keypad and screen
 * callbacks to sendEvent. Navigation actions arrive in handleScreenAction, which hands a step to
 * the listener, prompts for biometrics or opens enrollment, or asks before exiting. Header,
 * toolbar, back button and request code come from the arguments read in onAttach. A fiat wallet
 * uuid argument rides along on the biometric, refresh and reset events.
 */
package app.auth4

import com.jalronex.application.R

import androidx.biometric.BiometricManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.support.PasscodeScreen
import app.ui.navigation2.BaseScreenFragment
import app.ui.navigation2.StateFragment
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import passcode.PasscodeNone
import passcode.PasscodeNumber
import androidx.compose.ui.Modifier
import passcode.PasscodeUnknown
import pindots.PinDotsCalculator
import app.analytics.ScreenInfo
import app.ui.binding.ScreenViewModelFactory

internal class AuthLocalFragment : StateFragment<AuthLocalState, AuthNavEvent>() {

    /**
     * eventViewModel returns this same presenter, and render reads its stateFlow.
     */
    private val viewModel: AuthLocalPresenter by viewModels(factoryProducer = { ScreenViewModelFactory(14) })
    /**
     * Set in onAttach, so touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: OnActionListener
    private var requestCode: Int = -1
    private var showBackButton: Boolean = true
    private var header: String = ""
    private var showToolbar: Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment implementing OnActionListener wins over the activity; if neither
        // implements it, the cast throws ClassCastException.
        listener = if (parentFragment is OnActionListener) {
            parentFragment as OnActionListener
        } else {
            requireActivity() as OnActionListener
        }

        // Missing keys give 0 for request_code and false for the booleans; a missing header
        // becomes empty, which render swaps for the default title.
        requestCode = requireArguments().getInt("request_code")
        showBackButton = requireArguments().getBoolean("back_button")
        header = requireArguments().getString("header") ?: ""
        showToolbar = requireArguments().getBoolean("show_toolbar")
    }

    override val eventViewModel get() = viewModel

    override fun getScreenInfo() = ScreenInfo.ENTER_PASSCODE

    override fun handleScreenAction(action: AuthNavEvent) {
        when (action) {
            is ConfirmCoroutine -> {
                listener.showStep(requestCode)
            }

            is ShowBiometrics -> authenticate(action.isCheckedInSettings)
            is BackEvent -> {
                // Not cancelable, so the dialog closes only through one of its two buttons.
                AlertDialog.Builder(requireContext(), R.style.WalletDialog)
                    .setTitle(R.string.settings_exit_title)
                    .setMessage(R.string.settings_exit_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.settings_exit_submit, DialogChoiceListener(this, 0))
                    .setNegativeButton(R.string.cancel, DialogChoiceListener(this, 1))
                    .show()
            }
        }
    }

    private fun getFiatWalletUuid(): String? {
        val uuid = requireArguments().getString("fiat_wallet_uuid", "")
        // An absent or empty argument becomes null, so events never carry an empty uuid.
        return uuid.takeIf { it.isNotEmpty() }
    }

    /** The exit dialog's first button (DialogChoiceListener kind 0): the biometric prompt of [authenticate]. */
    fun enableBiometrics(enable: Boolean) = authenticate(enable)

    private fun authenticate(authenticate: Boolean) {
        if (activity != null) {
            // When strong biometrics are available the prompt shows whatever the flag is, and
            // success sends BiometricsEnableEvent(true, uuid). Otherwise enrollment opens only
            // when the flag is true, so authenticate(false) on such a device does nothing.
            if (BiometricManager.from(requireActivity())
                    .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
            ) {
                BaseScreenFragment.showBiometricPrompt(
                    activity = requireActivity(),
                    onSuccess = {
                        sendEvent(BiometricsEnableEvent(true, getFiatWalletUuid()))
                    },
                    onFailure = {},
                    messageRes = R.string.pin_bio
                )
            } else {
                if (authenticate) {
                    BaseScreenFragment.openBiometricEnrollment(requireContext())
                }
            }
        }
    }

    @Composable
    override fun render() {
        val state = viewModel.stateFlow.collectAsState()
        // remember keeps one derived state across recompositions, recomputed whenever the
        // collected state changes.
        val dotsState = remember {
            derivedStateOf(PinDotsCalculator(state, 5))
        }
        PasscodeScreen.showPasscodeContent(
            header.ifEmpty { stringResource(R.string.pin_input_title) },
            { digit -> sendEvent(KeyboardClickedEvent(PasscodeNumber(digit))) },
            { sendEvent(KeyboardClickedEvent(PasscodeNone.INSTANCE)) },
            { sendEvent(KeyboardClickedEvent(PasscodeUnknown.INSTANCE)) },
            {
                listener.dismiss2()
                sendEvent(RefreshFiatWalletEvent(getFiatWalletUuid()))
            },
            (if (showBackButton) this::onBackAndHideKeyboard else null),
            Modifier,
            (state.value as AuthLocalState).isFingerprintVisible,
            dotsState.value,
            showToolbar
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ScreenStartedEvent goes out only on first creation, not after restoring saved state,
        // while ConsentEvent follows on every view creation.
        if (savedInstanceState == null) {
            sendEvent(ScreenStartedEvent)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                sendEvent(ConsentEvent)
            }
        }
    }

    override fun onBackAndHideKeyboard() {
        // The reset event is sent before the default back handling runs.
        sendEvent(ResetFiatWalletEvent(getFiatWalletUuid()))
        super.onBackAndHideKeyboard()
    }
}
