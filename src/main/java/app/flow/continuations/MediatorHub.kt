package app.flow.continuations

import app.secureprefs.DontShowCoinStore
import com.jalronex.domain.mediators.AmlMediator
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.RateMediator
import com.jalronex.domain.mediators.TransferMediator
import com.jalronex.domain.mediators.ValidationMediator
import app.rates2.MetaRepository
import app.auth8.MediatorSupport
import app.validation.ValidationSource
import app.repository.ConsentRepository

/**
 * serverStatusRepository, amlMediator and consentRepository go only to MediatorSupport and are not
 * kept here. In supportsCoin, the cast throws if the storage isn't a DontShowCoinStore.
 */
class MediatorHub(
    serverStatusRepository: MetaRepository,
    amlMediator: AmlMediator,
    consentRepository: ConsentRepository,
    val authMediator: AuthMediator,
    val currencyMediator: CurrencyMediator,
    val rateMediator: RateMediator,
    val transferMediator: TransferMediator,
    val validationMediator: ValidationMediator,
    val profileMediator: ProfileMediator,
    val sendConfirmNetworkPreferenceStorage: ValidationSource
) : MediatorSupport(
    serverStatusRepository,
    authMediator,
    amlMediator,
    consentRepository
), SendDelegate {
    // True when the coin code is among the aliases kept by the send-confirm network preference storage.
    fun supportsCoin(coinCode: String): Boolean =
        coinCode in (sendConfirmNetworkPreferenceStorage as DontShowCoinStore).getDontShowAliases()
}
