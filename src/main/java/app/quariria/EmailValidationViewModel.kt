package app.quariria

import kotlinx.coroutines.flow.MutableStateFlow
import com.jalronex.application.ui.base.events.BaseEvent

import app.mediator.AuthValidationUseCase

import app.viewmodel5.BaseViewModel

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
     * Starts empty and is collected in init, so the subscriber sees every later text change.
     */
    val email = MutableStateFlow("")

    init {
        collectFlow(email, EmailTextSubscriber(this))
    }

    override fun onEvent(event: BaseEvent) {
        when (event) {
            is EmailChangedEvent -> {
                email.k(event.email)
                // Typing only updates isEmailValid; emailValidationResult changes only when focus
                // leaves the field.
                val isValid = (interactor as AuthValidationUseCase).emailValidator.validate(email.value as String).isValid()
                updateState { copy(isEmailValid = isValid) }
            }
            is EmailFocusChangedEvent ->{
                // Validation is only reported once the field loses focus
                if (event.hasFocus) return

                if ((interactor as AuthValidationUseCase).emailValidator.validate(email.value as String).isValid()) {
                    // A valid email resets any earlier Invalid result back to Idle.
                    updateState { copy(emailValidationResult = EmailValidationResult.Idle) }
                } else {
                    updateState { copy(emailValidationResult = EmailValidationResult.Invalid) }
                }
                return
            }
            is BackEvent -> return onResult(EmailResult(email.value as String))
        }
    }
}
