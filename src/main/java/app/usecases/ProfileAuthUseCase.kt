package app.usecases

import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ProfileMediator
import app.base.BaseMediator

/**
 * Keeps authMediator as its own property while also passing it to BaseMediator.
 */
class ProfileAuthUseCase(
    private val authMediator: AuthMediator,
    private val profileMediator: ProfileMediator,
    serverStatusRepository: MetaRepository
    ) : BaseMediator(authMediator, serverStatusRepository)
