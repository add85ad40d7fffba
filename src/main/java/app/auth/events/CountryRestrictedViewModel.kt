/*
 * Keeps the email form of the country-restricted screen. Email, validity and error live in
 * separate flows that the init block mirrors into CountryRestrictedState, deriving
 * subscribeEnabled from them. An email change resets the flags and queues validation, while
 * subscribe and the initial email fetch report to CountryRestrictedCallback.
 */
package app.auth.events

import com.jalronex.application.ui.base.events.BaseEvent
import app.dispatchers.AppDispatchers
import app.keyboard.StringResource
import app.keyboard.TextResolver
import app.mediator.EmailSourceUseCase
import app.viewmodel5.LogoutViewModel
import com.jalronex.application.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import ui.feed.FeedEventA
import app.ui.viewmodel.InputValidator

//------------------------------------------------------
// ViewModel
class CountryRestrictedViewModel(
    dispatchers: AppDispatchers,
    interactor: FeedEventA
) : LogoutViewModel(
    dispatchers, interactor, CountryRestrictedState("", null, false)
) {
    val email = MutableStateFlow("")
    /**
     * Reset to false on each email change until the BluetoothProbe validation runs, so the button
     * is disabled in between.
     */
    val emailValid = MutableStateFlow(false)
    val emailError = MutableStateFlow<TextResolver?>(null)

    // sends the email validation event after the email changes
    val validateEmailSender = createEventSender()
    /**
     * Holds the InitEvent flag and is passed to subscribe; it is false until InitEvent arrives.
     */
    private var restrictionChecked: Boolean = false

    init {
        // observe email changes
        email.collectFlow { email ->
            emailChanged(email)
        }

        // observe email error change
        emailError.collectFlow { emailError ->
            emailErrorChanged(emailError)
        }

        // enable button when email is valid and there is no email error
        combine(emailValid, emailError.map { it == null }) { validity, noError ->
            validateEmail(validity, noError)
        }.collectFlow { enabled ->
            updateState { (it as CountryRestrictedState).copy(subscribeEnabled = enabled) }
        }

        // Starts the email fetch as soon as the view model exists; a non-blank result returns as
        // EmailChangedEvent through the callback with type 1.
        dispatchEvent(ButtonClickListenerFactory)
    }

    override fun onEvent(event: BaseEvent) {
        when (event) {
            is InitEvent -> {
                restrictionChecked = event.isAuthFactorPhone
                return
            }
            is EmailChangedEvent -> {
                email.value = event.email
                // Clearing validity and error first keeps the button off and hides any stale error
                // while the new email awaits validation, e.g. false && (null == null) gives false.
                emailValid.value = false
                emailError.value = null
                validateEmailSender.send(BluetoothProbe)
                return
            }
            is BluetoothProbe -> {
                val emailString = email.value
                // A failed check sets an error, while a passing one leaves the error null, so
                // subscribeEnabled becomes true && true.
                val emailValidation = ((interactor as EmailSourceUseCase).validationManager as InputValidator).validateEmail(emailString)
                emailValid.value = emailValidation.isValid()
                if (!emailValid.value) {
                    emailError.value = StringResource(R.string.common_email_is_invalid)
                }
                return
            }
            is DismissAction -> {
                // The subscribe result goes to the callback with type 0, which navigates back when
                // true and shows an error otherwise.
                launchCoroutine(event) {
                    (interactor as EmailSourceUseCase).authMediator.subscribe(email.value, restrictionChecked)
                }.launchWithSuccessHandler(CountryRestrictedCallback(this, 0))
                return
            }
            is ButtonClickListenerFactory -> {
                val request = launchCoroutine(event) {
                    (interactor as EmailSourceUseCase).fetchEmail()
                }
                request.enabled = false
                request.launchWithSuccessHandler(CountryRestrictedCallback(this, 1))
                return
            }
        }
    }

    private fun emailChanged(email: String) {
        updateState { (it as CountryRestrictedState).copy(email = email) }
    }

    private fun emailErrorChanged(emailError: TextResolver?) {
        updateState { (it as CountryRestrictedState).copy(emailError = emailError) }
    }

    /** Sends its events to this view model, in the order they are sent. */
    private fun createEventSender() = EventSender(this)

    // subscribe button should be active when email is valid and there is no error message
    private fun validateEmail(validity: Boolean, noError: Boolean) =
        validity && noError
}
