package app.preferences

import app.base.BaseMediator
import app.rates2.MetaRepository
import app.storage.PreferenceStorage
import com.jalronex.domain.mediators.AuthMediator

/** app.suspend.ServiceFactory case 7: a use case over the stored preferences. */
class PreferenceUseCase(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val preferenceStorage: PreferenceStorage,
) : BaseMediator(authMediator, serverStatusRepository)
