/*
 * Passes results back into ChallengesFragment as events. The permission answer arrives through
 * onActivityResult, which ignores kind, and parent fragment results arrive through
 * onFragmentResult, where kind picks the bundle key to read.
 */
package app.challenges

import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener

class ResultCallback(
    private val owner: ChallengesFragment,
    private val kind: Int,
) : ActivityResultCallback<Boolean>, FragmentResultListener {
    override fun onActivityResult(
        o: Boolean
    ) {
        if (o as Boolean) {
            owner.sendEvent(ScreenPauseEvent)
        } else {
            owner.sendEvent(ScreenStopEvent)
        }
    }

    override fun onFragmentResult(
        unused: String,
        bundle: Bundle,
    ) {
        // Kind 1 reads "claim_reward_closed", and any other kind, 2 in the fragment, reads
        // "animate_challenge_uuid"; a missing key sends nothing.
        when (kind) {
            1 -> {
                bundle.getString("claim_reward_closed")?.let {
                    owner.sendEvent(RewardClaimedEvent(challengeUuid = it))
                }
            }

            else -> {
                bundle.getString("animate_challenge_uuid")?.let {
                    owner.sendEvent(ResultChallengeAnimateEvent(challengeUuid = it))
                }
            }
        }
    }
}
