/*
 * E-mail entry screen that sends typing, focus changes and continue clicks to an
 * EmailValidationViewModel, and binds three state properties back to the field and the button.
 * When the view model emits an EmailResult, handleScreenAction passes the e-mail to the listener
 * resolved in onAttach. The keyboard observer created in onViewCreated is disposed of in
 * onDestroyView.
 */
package app.quariria

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.core4.RiskManager
import app.support.observeKeyboard
import app.support.requestFocusDelayed
import com.jalronex.application.view.edit.layout.editText
import app.ui.navigation2.BaseScreenFragment
import app.ui.navigation2.StateView
import app.wallet.overview.ViewModelFactory
import com.jalronex.application.databinding.FragmentQuariRiaBinding
import effects.UiEvent
import input.format.BaseTextWatcher
import input.format.PlainTextWatcher
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class QuariRiaFragment :
    BaseScreenFragment(
        inflate = QuariRiaBindingInflater
    ), StateView<AccountQuariRiaState> {

    /**
     * Narrows the base binding; this is valid because the base fragment inflates through
     * QuariRiaBindingInflater.
     */
    override val binding: FragmentQuariRiaBinding get() = super.binding as FragmentQuariRiaBinding

    /**
     * Scoped to the activity, so other fragments in the same activity share this view model, and
     * it outlives this fragment.
     */
    private val viewModelDelegate =
        viewModels<EmailValidationViewModel>(ownerProducer = { requireActivity() }) { ViewModelFactory() }

    public override val eventViewModel: EmailValidationViewModel by viewModelDelegate

    override fun handleScreenAction(effect: UiEvent) {
        // Unchecked cast: any UiEvent other than EmailResult throws ClassCastException.
        val result = effect as EmailResult
        listener.onEmailProvided(result.email)
    }

    interface OnActionListener {
        fun onEmailProvided(email: String)
    }

    private lateinit var listener: OnActionListener
    private var contentObserver: RiskManager? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment takes precedence over the activity; if neither implements
        // OnActionListener, the cast throws at attach time.
        listener = parentFragment as? OnActionListener ?: requireActivity() as OnActionListener
    }

    override fun onDestroyView() {
        // Disposed of and cleared before super, so a later view starts without an old observer.
        contentObserver?.dispose()
        contentObserver = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            exitButton.setOnClickListener {
                requireActivity().finish()
            }

            val emailBinder = bindEditText(emailLayout)
            // Each text change reaches the view model's onEmailChanged through
            // accessEventViewModel.
            val emailChangedCallback: (String) -> Unit = { email ->
                accessEventViewModel {
                    onEmailChanged(email)
                }
            }
            val textWatcher: BaseTextWatcher = PlainTextWatcher(1)
            val jobHolder = emailBinder.jobHolder
            // The collection runs in the binder's job holder scope, and the job is registered with
            // that holder through onJobLaunched.
            val job = textWatcher.textChanges(emailBinder.editText)
                .onEach { emailChangedCallback(it as String) }
                .launchIn(jobHolder.scope)
            jobHolder.onJobLaunched(job)
            textWatcher.ignoreChanges = false

            emailLayout.editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                accessEventViewModel { onViewFocusChanged(hasFocus) }
            }

            continueButton.setOnClickListener {
                accessEventViewModel {
                   onProceedClicked()
                }
            }

            // The observer is kept only so that onDestroyView can dispose of it; the callback
            // itself does nothing.
            contentObserver = observeKeyboard(this@QuariRiaFragment, arrayOf<View>(buttonContainer)) {
            }
        }

        binding.emailLayout.getEditText().requestFocusDelayed()

        // The state's e-mail is written into the field with setTextUnwatched rather than through
        // the edit text directly.
        collectAndBind(EmailProperty, binding.emailLayout::setTextUnwatched)
        // A null error leaves the field with no error shown; a non-null error is resolved against
        // the layout's context and then displayed.
        collectAndBind(EmailErrorProperty) { emailError ->
            emailError?.resolve(binding.emailLayout.context)
                .let { error ->
                    binding.emailLayout.isErrorEnabled = error != null
                    binding.emailLayout.error = error
                }
        }
        collectAndBind(IsContinueButtonEnabledProperty, binding.continueButton::setEnabled)
    }
}
