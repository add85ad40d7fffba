package app.phone

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.PhoneMediator

/** app.suspend.ServiceFactory case 16: a use case over the phone numbers. */
class PhoneUseCase(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val phoneMediator: PhoneMediator,
) : BaseMediator(authMediator, serverStatusRepository)
