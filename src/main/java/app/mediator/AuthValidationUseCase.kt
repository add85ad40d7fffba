package app.mediator

import app.base.BaseMediator
import validation.ValidationManager
import app.ui.viewmodel.InputValidator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator

/**
 * Adds no members of its own; all behaviour comes from BaseMediator.
 */
class AuthValidationUseCase(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    private val validationManager: ValidationManager
): BaseMediator(authMediator, serverStatusRepository) {

    /** The graph's validator (an InputValidator) for the e-mail rules: validate(email) gives its status. */
    val emailValidator: InputValidator get() = validationManager as InputValidator
}
