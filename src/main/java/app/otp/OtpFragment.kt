/*
 * Shows a one-time-code entry screen set up from a Config in the fragment arguments. It sends user
 * input to VerificationViewModel as events and draws each OtpState field into its own view. On
 * creation it first sends a DataEvent from the config, then wires the views, binds the state and
 * opens the keyboard on the right cell. Effects come back through handleScreenAction, which passes
 * verification and resend to an OnActionListener found in onAttach. A result screen started from
 * there ends at the welcome activity.
 */
package app.otp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.events.ResultMode
import app.support.KeyboardWatcher
import app.support.hideKeyboard
import app.support.observeKeyboard
import app.support.resolveColor
import app.support.showKeyboard
import app.support.startActivityClearingStack
import app.support.updateBottomMarginExpand
import app.ui.navigation2.BaseScreenFragment
import app.wallet.overview.ViewModelFactory
import com.jalronex.application.databinding.FragmentOtpBinding
import com.jalronex.application.ui.auth.welcome.AuthWelcomeActivity
import com.jalronex.application.ui.general.result.ResultActivity
import effects.UiEvent

class OtpFragment : BaseScreenFragment<FragmentOtpBinding>(FragmentOtpBinding::inflate) {

    override val viewModel: VerificationViewModel by viewModels { ViewModelFactory }

    /**
     * Set in onViewCreated and disposed in onDestroyView, so keyboard observation does not outlive
     * the view.
     */
    private var keyboardWatcher: KeyboardWatcher? = null

    private lateinit var config: Config
    private lateinit var listener: OnActionListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // read arguments
        config = requireArguments().getSerializable("config") as Config

        val source = config.source
        val sourceType = config.sourceType
        val otpResendAt = config.otpResendAt

        val scenario = config.scenario
        // Sent before any views are bound, so the view model gets the scenario, destination and
        // resend time from the config first.
        sendEvent(DataEvent(scenario, source, sourceType, otpResendAt))

        // bind views
        with(binding!!) {
            // back button
            with(backButton) {
                setOnClickListener { sendEvent(BackEvent) }
                setText(config.backButtonTextId)
                isVisible = config.showBackButton
            }
            // subtitle
            with(subtitle) {
                setText(config.subtitleTextId)
            }
            // otp
            otpCodeView.setOnCodeListener { sendEvent(CodeChangedEvent(it)) }

            // hide the keyboard when the screen is touched
            container.setOnTouchListener { touchedView, _ ->
                touchedView.hideKeyboard()
                // Returning false leaves the touch unconsumed, so it still goes on to normal
                // handling after the keyboard is hidden.
                false
            }

            // buttons
            with(continueButton) {
                setOnClickListener {
                    otpCodeView.hideKeyboard()
                    sendEvent(ContinueEvent)
                }
            }

            with(resendButton) {
                setOnClickListener { resendCode() }
            }

            keyboardWatcher = observeKeyboard(arrayOf(buttonContainer)) { height ->
                updateBottomMarginExpand(height)
            }

            // bind view model
            collectAndBind({ it.sourceText }) { sourceText.text = it }
            collectAndBind({ it.timerText }) {
                // A null timer text leaves the previous text in place and does not clear it.
                if (it != null) {
                    timerText.text = resolveText(it)
                }
            }
            collectAndBind({ it.error }) {
                // The error view is shown only while an error exists; a null error hides it and
                // keeps the old text.
                errorText.isVisible = it != null
                if (it != null) {
                    errorText.text = resolveText(it)
                }
            }
            collectAndBind({ it.isInputEnabled }) { otpCodeView.setInputEnabled(it) }
            collectAndBind({ it.isResendButtonEnabled }) { isEnabled ->
                resendButton.isEnabled = isEnabled
                // One of two color resource ids is picked by the enabled flag and then resolved to
                // a color.
                val colorId = if (isEnabled) 2131100532 else 2131100533
                resendButton.setTextColor(resolveColor(colorId))
            }
            collectAndBind({ it.isContinueButtonEnabled }) { continueButton.isEnabled = it }

            // focus the first cell if nothing is entered, otherwise the last entered digit
            val codeState = otpCodeView.codeState
            val otpText = codeState.digits.joinToString("")
            // Example with codeLength 6: no digits focuses cell 0, three digits focus cell 2, and
            // six or more focus cell 5.
            when {
                otpText.isEmpty() -> {
                    val focusView = otpCodeView.getChildAt(0)
                    focusView.showKeyboard()
                }

                otpText.length >= codeState.codeLength -> {
                    val focusView = otpCodeView.getChildAt(codeState.codeLength - 1)
                    focusView.showKeyboard()
                }

                else -> {
                    val focusView = otpCodeView.getChildAt(otpText.length - 1)
                    focusView.showKeyboard()
                }
            }
            otpCodeView.requestFocus()
        }
    }

    override fun onResume() {
        super.onResume()

        with(binding!!) {
            // Focus goes back to the code view on every resume, not only when the view is first
            // created.
            otpCodeView.requestFocus()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is tried first. If it does not implement OnActionListener, the host
        // activity must, or the cast throws.
        listener = parentFragment as? OnActionListener ?: requireActivity() as OnActionListener
    }

    override fun onDestroyView() {
        keyboardWatcher?.dispose()
        keyboardWatcher = null
        super.onDestroyView()
    }

    override fun handleScreenAction(effect: UiEvent): Unit =
        when (val dismissAction = effect as DismissAction) {
            is NavigateBackAction -> {
                with(binding!!) {
                    otpCodeView.hideKeyboard()
                    otpCodeView.clearFocus()
                }
            }

            is OtpResultEvent -> {
                val otpCode = dismissAction.otpCode
                with(binding!!) {
                    // The entered code is cleared before verification starts, and a verification
                    // failure comes back as an ErrorEvent.
                    otpCodeView.clearCode()
                    listener.verifyCode(otpCode, { sendEvent(ErrorEvent(it)) })
                }
            }

            is RetryEvent -> {
                resendCode()
            }

            is BackEvent3 -> {
                showResults()
            }
        }

    private fun showResults() {
        // Opens the result screen in Appeal mode with no transition animation; its return is
        // handled in onActivityResult.
        val intent = Intent(requireContext(), ResultActivity::class.java)
        intent.putExtra("mode", ResultMode.Appeal)
        startActivityForResult(intent, REQUEST_RESULT_ACTIVITY)
        requireActivity().overridePendingTransition(0, 0)
    }

    fun resendCode() {
        with(binding!!) {
            otpCodeView.clearCode()
            // The value from the first callback becomes an ExpirationEvent and a failure becomes
            // an ErrorEvent, and both go to the view model.
            listener.resend({ sendEvent(ExpirationEvent(it)) }, { sendEvent(ErrorEvent(it)) })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code from the result screen, even a cancel, leads to the welcome activity
        // with the stack cleared.
        when (requestCode) {
            REQUEST_RESULT_ACTIVITY -> {
                startActivityClearingStack(AuthWelcomeActivity::class, null)
            }
        }
    }

    companion object {
        private const val REQUEST_RESULT_ACTIVITY = 1
    }
}
