package app.staking

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.staking.Staking
import kotlinx.coroutines.flow.first

/** The finished periods of the staking with this uuid (its previous stakings), as the cache holds it now. */
suspend fun FlowSource.getStakingPeriods(stakingUuid: String): List<Staking.PreviousStaking> =
    findOfferFlow(stakingUuid).first().previousStakings

/** The uuid of the user's wallet of this currency (null while there is none). */
suspend fun FlowSource.findWalletUuid(currency: Currency.Crypto): String? =
    (this as WalletUuidUseCase).findWalletUuid(currency)
