package app.rewards

import app.challenges.ProfilePresenter
import app.challenges.StartChallengeClaimReward
import com.jalronex.domain.entities.data.challenge.ChallengeClaimRewardData
import com.jalronex.domain.entities.data.challenge.ChallengeData

/**
 * The profile presenter's callback for a claimed challenge reward: the screen opens the claim
 * screen for [challenge] with the claim's data. [kind] is the compiled callback's id.
 */
class ClaimRewardCallback(
    val kind: Int,
    val presenter: ProfilePresenter,
    val challenge: ChallengeData,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        presenter.emitUiEvent(StartChallengeClaimReward(challenge.uuid, result as ChallengeClaimRewardData))
    }
}
