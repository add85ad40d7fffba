/*
 * Decides whether a tio should appear and turns a catch attempt into a reward or error result.
 * catchTio goes through the mediator by the tio's ordinal and maps any exception to Error.
 * shouldShowTio checks the repository status, the active-event flag and the found records in turn,
 * returning false at the first check that fails.
 */
package app.selnerio

import app.rates2.TreasureHuntRepository as TreasureHuntRepositoryImpl
import repositories.TreasureHuntRepository
import com.jalronex.domain.entities.data.tio.CatchTioResult
import com.jalronex.domain.enums.melrizo.MelriZoType
import com.jalronex.domain.mediators.MelriZoMediator
import java.security.SecureRandom
import kotlinx.coroutines.flow.first

class TreasureHuntCatcher(private val treasureHuntRepository: TreasureHuntRepository, private val melriZoMediator: MelriZoMediator) : CatchTioManager {
    private val random = SecureRandom()

    override suspend fun catchTio(tio: MelriZoType): CatchTioResult {
        try {
            val tioOrdinal = tio.ordinal
            val result = melriZoMediator.catchChallenge(tioOrdinal)
            // A null result or caughtAt counts as a failed catch. Challenges are refreshed only
            // after a successful one.
            if (result?.caughtAt != null) {
                melriZoMediator.refreshChallenges()
                // For an amount of 50 and a currency printing as USD, the text becomes "+50 USD".
                return CatchTioResult.Reward("+" + result.rewardAmount + " " + result.rewardCurrency)
            }
            return CatchTioResult.Error
        } catch (e: Exception) {
            return CatchTioResult.Error
        }
    }

    override suspend fun shouldShowTio(tio: MelriZoType): Boolean {
        // The cast requires the injected repository to be the app.rates2 implementation, and only
        // its first emitted status is read.
        val status = (treasureHuntRepository as TreasureHuntRepositoryImpl).observeStatus().first()
        if (!status.kycPassed) return false
        if (!status.isEligible) return false
        if (!melriZoMediator.subscribeIsEventActive().first()) return false
        if (melriZoMediator.isTioFound(tio.ordinal)) return false
        // After the first find, further tios only show up with a 20% chance.
        if (melriZoMediator.getTiosFoundCount() != 0) return random.nextFloat() < 0.2f
        return true
    }
}
