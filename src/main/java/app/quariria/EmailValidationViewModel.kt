/*
 * Keeps the e-mail field of a validation screen. Each text change is stored in the email flow,
 * checked by the interactor's emailValidator and reflected in isEmailValid. Losing focus records
 * an Idle or Invalid result in emailValidationResult. Every UI callback goes through onEvent,
 * which changes state through updateState, and BackEvent emits the current e-mail as an
 * EmailResult.
 */
package app.quariria

import kotlinx.coroutines.flow.MutableStateFlow
import com.jalronex.application.ui.base.events.BaseEvent

import app.mediator.AuthValidationUseCase

import app.viewmodel5.BaseViewModel
import effects.UiEvent

/**
 * The first state has an empty address, no reported result and isEmailValid false, so nothing is
 * flagged before the user types or leaves the field.
 */
class EmailValidationViewModel(
    interactor: AuthValidationUseCase,
) : BaseViewModel(
    interactor = interactor,
    initState = QuariRiaState(
        email = "",
        emailValidationResult = null,
        isEmailValid = false
    )
) {
    /**
     * Holds the current field text. EmailChangedEvent writes it, and the focus and back handlers
     * read it, so all three see the latest keystroke.
     */
    val email = MutableStateFlow("")

    init {
        // collectFlow is handed the email flow so that each value it yields goes to a new
        // EmailTextSubscriber.
        collectFlow(email) { EmailTextSubscriber(this, null).invoke(it, null) }
    }

    override fun onEvent(event: BaseEvent) {
        when (event) {
            is EmailChangedEvent -> {
                // The text is stored before validation, so the check and any later event read the
                // same value.
                email.value = event.email
                val isValid = (interactor as AuthValidationUseCase).emailValidator.validate(email.value as String).isValid()
                // Only isEmailValid changes while typing, so an Invalid result set on an earlier
                // blur stays until the next blur.
                updateState { s -> (s as QuariRiaState).copy(isEmailValid = isValid) }
            }
            is EmailFocusChangedEvent ->{
                // Validation is only reported once the field loses focus
                if (event.hasFocus) return

                // The stored text is validated again rather than reading isEmailValid. A valid
                // address resets the result to Idle, which clears an Invalid result from an
                // earlier blur.
                if ((interactor as AuthValidationUseCase).emailValidator.validate(email.value as String).isValid()) {
                    updateState { s -> (s as QuariRiaState).copy(emailValidationResult = EmailValidationResult.Idle) }
                } else {
                    updateState { s -> (s as QuariRiaState).copy(emailValidationResult = EmailValidationResult.Invalid) }
                }
                return
            }
            is BackEvent -> return onResult(EmailResult(email.value as String))
        }
    }

    /** The e-mail field's text changed. */
    fun onEmailChanged(email: String) = onEvent(EmailChangedEvent(email))

    /** The e-mail field's focus changed, with its new value. */
    fun onViewFocusChanged(hasFocus: Boolean = false) = onEvent(EmailFocusChangedEvent(hasFocus))

    /** Continue was tapped. */
    fun onProceedClicked() = onEvent(BackEvent)

    /** Hands [result] to the screen, which passes the e-mail on to its listener. */
    fun onResult(result: UiEvent) = emitUiEvent(result)
}
