package app.mediator

import app.base.BaseMediator
import validation.ValidationManager
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator

/**
 * Adds no members of its own; all behaviour comes from BaseMediator.
 */
class ValidatedAuthUseCase(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    private val validationManager: ValidationManager
): BaseMediator(authMediator, serverStatusRepository) {

}
