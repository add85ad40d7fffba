package app.interactor

import app.analytics2.AnalyticsManager
import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.entities.data.challenge.ChallengeData
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.enums.analytics.AnalyticType
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ChallengeMediator
import com.jalronex.domain.mediators.WalletMediator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The challenge reward screen's use case: the challenge as it loads, the user's wallet of the
 * reward's currency, and the share taps for analytics.
 */
class ChallengeInteractor(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val challengeMediator: ChallengeMediator,
    val walletMediator: WalletMediator,
    val analyticsManager: AnalyticsManager,
) : BaseMediator(authMediator, serverStatusRepository) {

    fun getChallenge(challengeUuid: String): Flow<ChallengeData?> = challengeMediator.getChallenge(challengeUuid)

    /** The first wallet held in [currency]; null when the user has none. */
    suspend fun getWallet(currency: Currency): WalletData? =
        walletMediator.wallets.first().firstOrNull { it.currency == currency }

    /** The reward of challenge [challengeUuid] was shared. */
    fun logShareEvent(challengeUuid: String) =
        analyticsManager.logEvent("challenge_claim_reward_share", mapOf("challenge_uuid" to challengeUuid), AnalyticType.FIREBASE)
}
