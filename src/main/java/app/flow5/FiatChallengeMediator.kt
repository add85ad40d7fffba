/*
 * Groups the currency, fiat wallet and challenge mediators as public properties for callers. The
 * metadata repository, the auth and AML mediators and the consent repository go only to
 * MediatorSupport, in their constructor order, and the class implements WalletEvent.
 */
package app.flow5

import app.auth8.MediatorSupport
import com.jalronex.domain.mediators.AmlMediator
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ChallengeMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import app.payments.WalletEvent
import app.rates2.MetaRepository
import app.repository.ConsentRepository

class FiatChallengeMediator(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    amlMediator: AmlMediator,
    consentRepository: ConsentRepository,
    val currencyMediator: CurrencyMediator,
    val fiatWalletMediator: FiatWalletMediator,
    val challengeMediator: ChallengeMediator
) : MediatorSupport(serverStatusRepository, authMediator, amlMediator, consentRepository), WalletEvent
