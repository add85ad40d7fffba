/*
 * Runs the change-password flow in three steps kept in the Compose state step. render draws the
 * current-password entry, then nothing while the new-password child fragment covers the view, then
 * the code entry. Input goes out through sendEvent; eventViewModel points it at PasswordViewModel.
 * The view model's answers come back through handleScreenAction, the only place that moves step
 * forward or leaves the screen. PasswordCreateFragment is added over this fragment's own view and
 * hands the new password back through onPasswordCreated. The OtpAction answer removes it before
 * the code step shows.
 */
package app.auth.password

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.password.Config
import app.password.PasswordCreateFragment
import app.support2.PasswordEnterScreen
import app.ui.button.TextButton
import app.ui.navigation2.StateFragment
import app.ui.theme.ThemeHost
import app.viewmodel5.BaseViewModel
import com.jalronex.application.R
import com.jalronex.application.ui.main.settings.SettingsActivity
import effects.UiEvent
import fields.OtpCodeField
import ui.toolbar.TopBar

/**
 * The change-password flow (SettingsActivity's SettingsChangePassword) over PasswordViewModel: the
 * current password, then the new one (PasswordCreateFragment, which reports it to this fragment),
 * then the code sent to the user; the view model checks each step and says where to go next.
 */
class ChangePasswordFragment : StateFragment<OpenedFrom, UiEvent>(), app.password.OnActionListener {

    /**
     * Factory case 0 builds the PasswordViewModel, and viewModels keeps one instance per fragment
     * across configuration changes.
     */
    private val viewModel: PasswordViewModel by viewModels { ViewModelFactory(0) }

    override val eventViewModel: BaseViewModel get() = viewModel

    private enum class Step { PASSWORD, CREATE, CODE }

    /**
     * step, password and code are Compose state, so assigning them from handleScreenAction or from
     * the fields recomposes render.
     */
    private var step by mutableStateOf(Step.PASSWORD)

    private var password by mutableStateOf("")

    private var code by mutableStateOf("")

    private var createStep: PasswordCreateFragment? = null

    override fun handleScreenAction(effect: UiEvent) {
        when (effect) {
            PasswordCreateAction -> showCreateStep()
            OtpAction -> {
                // The child is removed before step becomes CODE so it no longer covers the code
                // entry, and code is emptied so digits from an earlier round do not show.
                closeCreateStep()
                code = ""
                step = Step.CODE
            }
            // A changed password, going back and closing all end the same way: the fragment
            // navigates back. Any other effect is ignored.
            PasswordChangedAction, NavigateBackAction, CloseAction -> navigateBack()
            else -> Unit
        }
    }

    /**
     * The child's password and its repetition go to the view model unchanged, and checking them is
     * left to the view model.
     */
    override fun onPasswordCreated(password: String, passwordRepeat: String) =
        sendEvent(PasswordCreatedEvent(password, passwordRepeat))

    /** The new password's step covers this screen as a child, so its listener is this fragment. */
    private fun showCreateStep() {
        val container = requireView()
        // A fragment transaction needs a container id other than NO_ID, so the root view gets a
        // generated id once and later calls reuse it.
        if (container.id == View.NO_ID) container.id = View.generateViewId()
        // The child receives, through its Config, the current password typed in the first step.
        val fragment = PasswordCreateFragment().apply { arguments = bundleOf("config" to Config(password)) }
        childFragmentManager.beginTransaction().add(container.id, fragment).commit()
        createStep = fragment
        step = Step.CREATE
    }

    private fun closeCreateStep() {
        // Does nothing when no child is shown, so an OtpAction without an earlier
        // PasswordCreateAction only clears code and switches step.
        createStep?.let { childFragmentManager.beginTransaction().remove(it).commit() }
        createStep = null
    }

    @Composable
    override fun render() {
        when (step) {
            // Continue stays disabled while the field is empty. Forgot-password works only when
            // the host activity is a SettingsActivity; otherwise the tap does nothing.
            Step.PASSWORD -> PasswordEnterScreen(
                value = password,
                onValueChange = { password = it },
                title = stringResource(R.string.password_title_change),
                inputTitle = stringResource(R.string.common_password),
                err = null,
                nextButtonEnabled = password.isNotEmpty(),
                onContinueClick = { sendEvent(PasswordEnteredEvent(password)) },
                onForgotClick = { (activity as? SettingsActivity)?.showForgotPassword() },
            )
            // The child fragment draws this step, so nothing is composed here.
            Step.CREATE -> Unit
            Step.CODE -> CodeStep()
        }
    }

    /** The code sent to the user: a full code is checked at once; a wrong one clears the field. */
    @Composable
    private fun CodeStep() {
        // remember keeps one FocusRequester across recompositions of the code step.
        val focusRequester = remember { FocusRequester() }
        Column(modifier = Modifier.fillMaxSize().background(ThemeHost.colorsProvider.current.background)) {
            TopBar(title = stringResource(R.string.password_title_change), onBackClick = { sendEvent(NavigateBackEvent) })
            // Every keystroke updates code. When the sixth digit arrives, the code is sent at once
            // with a callback that empties the field whenever the view model calls it.
            OtpCodeField(
                value = code,
                onValueChange = { entered ->
                    code = entered
                    if (entered.length == CODE_LENGTH) sendEvent(OtpEnteredEvent(entered) { code = "" })
                },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                cellCount = CODE_LENGTH,
                cellCountBefore = 0,
                cellCountAfter = 0,
                enabled = true,
                focusRequester = focusRequester,
            )
            TextButton(text = stringResource(R.string.otp_action_resend_label), modifier = Modifier.fillMaxWidth()) {
                // Both callbacks of the resend event empty the field, so the old code is gone
                // whichever one the view model calls.
                sendEvent(OtpResendClickedEvent({ code = "" }, { code = "" }))
            }
        }
    }

    private companion object {
        /**
         * Sets both the field's cell count and the length at which the entered code is sent.
         */
        const val CODE_LENGTH = 6
    }
}
