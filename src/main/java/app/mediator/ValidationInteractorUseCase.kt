/*
 * Exposes its ValidationManager publicly while passing the auth mediator, here named
 * authInteractor, and MetaRepository to BaseMediator.
 */
package app.mediator

import app.base.BaseMediator
import validation.ValidationManager
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator

class ValidationInteractorUseCase(
    serverStatusRepository: MetaRepository,
    authInteractor: AuthMediator,
    val validationManager: ValidationManager
): BaseMediator(authInteractor, serverStatusRepository) {

}
