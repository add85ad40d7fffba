package app.bitmap

import android.graphics.Bitmap

/** What the reward content asks of its screen: share the captured card, or close. */
interface ChallengeClaimRewardEvent : ShareScreenEvent {

    /** Close the screen (the back press sends it too). */
    object Close : ChallengeClaimRewardEvent

    companion object {
        /** The content's name for [ShareImageCapturedEvent]: the share card was captured. */
        fun ShareImage(bitmap: Bitmap): ChallengeClaimRewardEvent = ShareImageCapturedEvent(bitmap)
    }
}

/** The view model's name for [ChallengeClaimRewardEvent.Close]. */
internal typealias ClaimRewardContinuation = ChallengeClaimRewardEvent.Close

/** The screen closes, reporting the challenge's uuid (null if it never loaded). */
internal data class ImageConsumed(val challengeUid: String?) : ShareEventChannel
