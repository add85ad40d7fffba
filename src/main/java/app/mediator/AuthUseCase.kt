package app.mediator

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator

/**
 * Its authMediator, held by BaseMediator, is public, so SendQuariRiaJob can call it directly.
 */
class AuthUseCase(
    authMediator: AuthMediator,
    serverStatusRepository: MetaRepository
): BaseMediator(authMediator, serverStatusRepository) {


}
