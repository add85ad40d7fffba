/*
 * Copies challenge data into an existing UI state and returns the copy. The mode fixed at
 * construction picks which state type the incoming value is cast to, so passing a state of the
 * other type throws a ClassCastException. Both branches take their icons and the formatted reward
 * amount from the same reward currency.
 */
package app.challenge

import com.jalronex.application.R
import app.bitmap.ChallengeClaimRewardState
import app.currency.ui.getIcon
import app.currency.ui.getLeftCoinIcon
import app.currency.ui.getRightCoinIcon
import app.currency2.CurrencyFormatter
import app.draw.UrlPlaceholder
import app.keyboard.ErrorText
import com.jalronex.domain.entities.data.challenge.ChallengeData

// Mode 0 fills the activation state, any other mode the claim-reward state.
class ChallengeStateMapper(private val data: ChallengeData, private val mode: Int) : (Any?) -> Any? {
    /**
     * Only the fields named in each copy call change; everything else in the passed state is kept
     * as it was.
     */
    override fun invoke(state: Any?): Any? {
        val currency = data.rewardCurrency
        return when (mode) {
            // Table entries with null text get an empty string and null icons stay null; a missing
            // table gives an empty item list.
            0 -> (state as ChallengeActivationState).copy(
                id = data.uuid,
                title = data.title,
                coinIcon = getIcon(currency),
                reward = ErrorText(CurrencyFormatter.formatPositiveAmount(data.rewardAmount, currency)),
                challengeImage = UrlPlaceholder(
                    data.image,
                    R.drawable.ic_challenge_no_image
                ),
                header = data.activationText.header,
                footer = data.activationText.footer,
                items = data.activationText.table
                    ?.map { item ->
                        ChallengeItem(
                            text = item.text.orEmpty(),
                            icon = item.icon?.let { UrlPlaceholder(it, R.drawable.ic_bullet_item) }
                        )
                    }
                    ?: emptyList()
            )

            else -> (state as ChallengeClaimRewardState).copy(
                backgroundCoinIconLeft = getLeftCoinIcon(currency),
                backgroundCoinIconRight = getRightCoinIcon(currency),
                rewardCoinIcon = UrlPlaceholder(data.image, R.drawable.ic_challenge_no_image),
                rewardCurrencyIcon = getIcon(currency),
                walletButtonText = CurrencyFormatter.formatPositiveAmount(data.rewardAmount, currency)
            )
        }
    }
}
