/*
 * Holds everything the reward-claim screen draws, plus two share-flow fields: a flag asking for
 * the share image to be captured, and the QR bitmap made from the challenge deep link.
 */
package app.bitmap

import android.graphics.Bitmap
import app.state.BaseState
import app.support.CurrencyUiModel

data class ChallengeClaimRewardState(
    val title: String?,
    val description: String?,
    val backgroundCoinIconLeft: CurrencyUiModel?,
    val backgroundCoinIconRight: CurrencyUiModel?,
    val rewardCoinIcon: CurrencyUiModel?,
    val rewardCurrencyIcon: CurrencyUiModel?,
    val rewardText: String,
    val walletButtonText: String?,
    val shareTitle: String?,
    val shareDescription: String?,
    val captureShareImage: Boolean,
    val qrBitmap: Bitmap?,
) : BaseState()
