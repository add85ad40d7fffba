/*
 * Lays out the tio onboarding screen as one full-screen column on the theme's background, kept
 * clear of the system bars, with 12 dp between its children. The title and the explanatory text
 * always show; the rewards label and value appear only once a reward text is known. A weighted
 * spacer pushes the "tell me more" and start buttons to the bottom, and the value and both buttons
 * carry test tags.
 */
package app.mediasession

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.PrimaryButton
import app.ui.button.TextButton
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.jalronex.application.R

/**
 * The tio onboarding screen: what the treasure hunt is, the rewards to win ([rewardValue], empty
 * until loaded), the button that starts the hunt ([onStart]) and the link to the hunt's details
 * ([onTellMeMore]).
 */
@Composable
fun TioOnboardingContent(rewardValue: String, onStart: () -> Unit, onTellMeMore: () -> Unit) {
    // The theme's colours and text styles come from composition locals, so the screen follows
    // whichever theme encloses it.
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(
        Modifier
            .fillMaxSize()
            .background(colors.background)
            .systemBarsPadding()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.treasure_hunt_status_title), style = typography.heading30, color = colors.textPrimary)
        Text(stringResource(R.string.tio_onboarding_text), style = typography.body16, color = colors.textPrimary)
        // While the reward text is still empty, neither the label nor the value is composed, so no
        // bare heading shows before the reward loads.
        if (rewardValue.isNotEmpty()) {
            Text(stringResource(R.string.treasure_hunt_status_rewards_label), style = typography.caption12Tracked, color = colors.textSecondary)
            // The test tag lets UI tests find the reward text.
            Text(rewardValue, Modifier.testTag("tio_reward_value"), style = typography.subtitle22, color = colors.textPrimary)
        }
        // The spacer takes all the height the other children leave, which works only because the
        // column fills the screen.
        Spacer(Modifier.weight(1f))
        // The secondary link sits above the primary start button, and both span the full width.
        TextButton(stringResource(R.string.tio_onboarding_more), Modifier.fillMaxWidth().testTag("tio_more_button"), onClick = onTellMeMore)
        PrimaryButton(Modifier.fillMaxWidth().testTag("tio_start_button"), stringResource(R.string.tio_onboarding_start), onClick = onStart)
    }
}
