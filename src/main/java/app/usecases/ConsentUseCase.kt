/*
 * Exposes the consent mediator as a public property and hands the auth mediator and meta
 * repository to BaseMediator.
 */
package app.usecases

import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ConsentMediator
import app.base.BaseMediator

class ConsentUseCase(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val consentMediator: ConsentMediator,
) : BaseMediator(authMediator, serverStatusRepository)
