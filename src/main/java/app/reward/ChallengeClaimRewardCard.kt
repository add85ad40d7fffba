package app.reward

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bitmap.ChallengeClaimRewardEvent
import app.bitmap.ChallengeClaimRewardState
import app.bitmap.ConfirmEvent2
import app.bitmap.QrShareEvent
import app.bitmap.rewardDescription
import app.bitmap.rewardHeader
import app.ui.button.ButtonPrimary
import com.jalronex.application.R

/**
 * The claimed reward's card: the title with the close button, the scrolling description with the
 * reward's badge, then the share button (its QR code is rendered [qrImageSize] pixels wide) and
 * the button to the reward's wallet side by side.
 */
@Composable
fun ChallengeClaimRewardCard(
    state: ChallengeClaimRewardState,
    onEvent: (ChallengeClaimRewardEvent) -> Unit,
    qrImageSize: Int,
) {
    // The screen forwards every event to its view model; the buttons' events are the screen's too.
    @Suppress("UNCHECKED_CAST")
    val send = onEvent as (Any?) -> Unit
    Column(Modifier.padding(16.dp)) {
        // A missing title or description shows as an empty text.
        rewardHeader(state.title ?: "", onEvent)
        rewardDescription(
            Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(top = 16.dp, bottom = 80.dp),
            state.description ?: "",
            state.rewardText,
            state.rewardCoinIcon,
            state.rewardCurrencyIcon,
        )
        Row {
            ButtonPrimary(
                label = stringResource(R.string.challenge_claim_reward_share),
                modifier = Modifier.weight(1f).testTag("challenge_claim_reward_share_button"),
            ) { send(QrShareEvent(qrImageSize)) }
            Spacer(Modifier.width(16.dp))
            ButtonPrimary(
                label = state.walletButtonText ?: "",
                modifier = Modifier.weight(1f).testTag("challenge_claim_reward_go_to_wallet_button"),
            ) { send(ConfirmEvent2) }
        }
    }
}
