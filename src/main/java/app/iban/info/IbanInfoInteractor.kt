package app.iban.info

import app.base.BaseMediator
import app.rates2.MetaRepository
import app.storage.PreferenceStorage
import com.jalronex.domain.mediators.AuthMediator

/**
 * The IBAN info sheet's interactor: the user's choice of showing their personal account details
 * is kept in [preferences].
 */
class IbanInfoInteractor(
    authMediator: AuthMediator,
    serverStatusRepository: MetaRepository,
    val preferences: PreferenceStorage,
) : BaseMediator(authMediator, serverStatusRepository)
