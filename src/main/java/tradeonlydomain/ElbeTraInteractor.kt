package tradeonlydomain

import app.base.BaseInterface
import app.rates2.CryptoCurrencyRepository

/** The trade-only screen's interactor (ElbeTraViewModel's): the crypto currencies it lists. */
interface ElbeTraInteractor : BaseInterface {
    val currencyRepository: CryptoCurrencyRepository
}

/** The graph's trade-only interactor over the application's crypto currency repository. */
class ElbeTraInteractorImpl(override val currencyRepository: CryptoCurrencyRepository) : ElbeTraInteractor
