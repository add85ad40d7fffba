package app.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.state.BaseState
import app.ui.button.CloseButton
import app.ui.button.PrimaryButton
import app.ui.button.TextLinkButton
import app.ui.screens3.CloseClicked
import app.ui.screens3.CopyCodeClicked
import app.ui.screens3.InviteFriendsState
import app.ui.screens3.ShareClicked
import app.ui.screens3.TermsClicked
import app.ui.theme.AppTypography
import com.jalronex.application.R

/**
 * The invite-friends screen (InviteFriendsFragment): the reward both sides get, how many friends
 * were invited and what they earned, the referral code (a tap copies it), the programme's terms
 * and the invite button, enabled once the terms are accepted and a code exists. Every action goes
 * to [onAction] as the screen's event.
 */
@Composable
internal fun InviteScreens(state: BaseState, modifier: Modifier?, onAction: (Any?) -> Unit) {
    InviteScreens.Content(state as InviteFriendsState, modifier ?: Modifier, onAction)
}

/** The invite screen's parts, with the call forms the compiled bodies use. */
internal object InviteScreens {

    @Composable
    fun Content(state: InviteFriendsState, modifier: Modifier, onAction: (Any?) -> Unit) {
        Column(modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            CloseButton(onClick = { onAction(CloseClicked) })
            AppText(stringResource(R.string.invite_friends_title), style = AppTypography.heading30)
            AppText(
                stringResource(R.string.invite_friends_reward_rate, state.rewardRate, state.rewardRateCurrency),
                style = AppTypography.body16,
            )
            InfoRow(stringResource(R.string.invite_friends_invited), state.friendsInvitedCount.toString())
            InfoRow(stringResource(R.string.invite_friends_rewards), state.rewardsValue)
            InfoRow(
                stringResource(R.string.invite_friends_code),
                state.referralCode.orEmpty(),
                Modifier.testTag("referral_code").clickable { onAction(CopyCodeClicked) },
            )
            TextLinkButton(text = stringResource(R.string.invite_friends_terms), onClick = { onAction(TermsClicked) })
            PrimaryButton(
                Modifier.fillMaxWidth(),
                stringResource(R.string.invite_friends_share),
                state.isInviteActionEnabled,
            ) { onAction(ShareClicked) }
        }
    }

    /** A label and its value on one row. */
    @Composable
    fun InfoRow(primary: String, secondary: String, modifier: Modifier = Modifier) {
        Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            AppText(primary, style = AppTypography.body16)
            AppText(secondary, style = AppTypography.body16Medium)
        }
    }

    /** [Content] in compiled form. */
    @JvmStatic
    fun InviteScreen(state: InviteFriendsState, modifier: Modifier?, callback: Function1<Any?, Unit>, composer: Composer, changed: Int) {
        (@Composable { Content(state, modifier ?: Modifier, callback) } as (Composer, Int) -> Unit)(composer, 0)
    }

    /** [InfoRow] in compiled form. */
    @JvmStatic
    fun InfoRow(primary: String, secondary: String, composer: Composer, changed: Int) {
        (@Composable { InfoRow(primary, secondary) } as (Composer, Int) -> Unit)(composer, 0)
    }
}
