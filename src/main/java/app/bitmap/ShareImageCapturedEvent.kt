/*
 * Delivers the captured share bitmap, and the view model answers with a ShareClaimedReward effect.
 */
package app.bitmap

import android.graphics.Bitmap

internal data class ShareImageCapturedEvent(
    val bitmap: Bitmap,
) : ChallengeClaimRewardEvent
