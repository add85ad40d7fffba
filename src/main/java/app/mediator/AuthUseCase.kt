package app.mediator

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator

/**
 * Exposes authMediator publicly so SendQuariRiaJob can call it directly.
 */
class AuthUseCase(
    val authMediator: AuthMediator,
    serverStatusRepository: MetaRepository
): BaseMediator(authMediator, serverStatusRepository) {


}
