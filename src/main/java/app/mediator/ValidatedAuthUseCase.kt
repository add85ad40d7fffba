package app.mediator

import app.base.BaseMediator
import validation.ValidationManager
import app.ui.viewmodel.InputValidator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator

/**
 * Reads its validator as the InputValidator; the rest comes from BaseMediator.
 */
class ValidatedAuthUseCase(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    private val validationManager: ValidationManager
): BaseMediator(authMediator, serverStatusRepository) {
    val inputValidator: InputValidator
        get() = validationManager as InputValidator

}
