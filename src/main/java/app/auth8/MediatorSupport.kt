package app.auth8

import app.repository.ConsentRepository
import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AmlMediator
import com.jalronex.domain.mediators.AuthMediator

/**
 * Base mediator holding the auth, AML and consent dependencies.
 */
abstract class MediatorSupport(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val amlMediator: AmlMediator,
    val consentRepository: ConsentRepository
) : BaseMediator(authMediator, serverStatusRepository)
