package app.interactor

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import app.repository.MetaRepository as PhonesRepository

/** The country picker's interactor: the countries and calling codes come from [phonesRepository]. */
class CountryInteractor(
    authMediator: AuthMediator,
    serverStatusRepository: MetaRepository,
    val phonesRepository: PhonesRepository,
) : BaseMediator(authMediator, serverStatusRepository)
