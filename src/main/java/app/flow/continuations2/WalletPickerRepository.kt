package app.flow.continuations2

import app.base.BaseMediator
import app.rates2.MetaRepository
import app.rates2.NetworkLocalRepository
import app.repository.ConsentRepository
import app.validation.ValidationSource
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ConsentMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.WalletMediator

/** app.exchange4.ViewModelFactory case 4: a use case over the networks, the consents and the wallets. */
class WalletPickerRepository(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val networkLocalRepository: NetworkLocalRepository,
    val consentRepository: ConsentRepository,
    val consentMediator: ConsentMediator,
    val validationSource: ValidationSource,
    val walletMediator: WalletMediator,
    val fiatWalletMediator: FiatWalletMediator,
) : BaseMediator(authMediator, serverStatusRepository)
