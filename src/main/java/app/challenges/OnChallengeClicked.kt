/*
 * Handles a click on a challenge according to its status; statuses without a case below are
 * ignored.
 */
package app.challenges

import android.net.Uri
import app.challenges.OpenKycProfileEffect as OpenAccount
import com.jalronex.domain.enums.challenge.ChallengeStatus
import com.jalronex.domain.enums.challenge.ChallengeType

fun ProfilePresenter.onChallengeClicked(event: ChallengeClickedEvent) {
    // Throws if no challenge list is set, and first() throws if no challenge has the clicked uuid.
    val challenges = defaultChallenges ?: error("No challenges")
    val challenge = challenges.first {
        it.uuid == event.challengeUuid
    }
    when (challenge.status) {
        ChallengeStatus.READY_TO_CLAIM_REWARD -> {
            // The current list is saved to challengesBuffer before the claim event is dispatched.
            challengesBuffer = defaultChallenges
            dispatchEvent(ChallengeClaimRewardEvent(challenge))
        }
        ChallengeStatus.IN_PROGRESS -> {
            // OPEN_ACCOUNT challenges open the account flow instead of following their deeplink.
            if (challenge.type == ChallengeType.OPEN_ACCOUNT) sendEffect(OpenAccount)
            else {
                sendEffect(
                    StartDeeplink(
                        Uri.parse(challenge.deeplink)
                    )
                )
            }
        }
        ChallengeStatus.ACTIVE -> sendEffect(
            StartChallengeActivate(
                challenge.uuid
            )
        )
        else -> return
    }
}
