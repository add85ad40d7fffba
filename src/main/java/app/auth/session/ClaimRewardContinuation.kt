package app.auth.session

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.TransactionMediator
import com.jalronex.domain.mediators.TransferMediator
import repositories.FeatureToggleRepository

/**
 * ObjectFactory case 3: a use case over the transfer and transaction mediators and the feature
 * toggles (the graph's assetRepository).
 */
class ClaimRewardContinuation(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val featureToggles: FeatureToggleRepository,
    val transferMediator: TransferMediator,
    val transactionMediator: TransactionMediator,
) : BaseMediator(authMediator, serverStatusRepository)
