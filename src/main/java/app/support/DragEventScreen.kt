/*
 * Shows a centred screen with a challenge image, a title, a subtitle and a confirm button,
 * separated by fixed gaps. Pressing the button sends ConfirmEvent to onEvent. Any further handling
 * happens in the caller.
 */
package app.support

import app.ui.theme.AppColors

import app.ui.theme.AppTypography

import app.support.AppText as StyledText

import app.ui.button.TextButton

import com.jalronex.application.R

import androidx.compose.foundation.Image as ChallengeCard
import androidx.compose.foundation.layout.Arrangement.Center
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun DragEventScreen(
    state: DragUiState,
    onEvent: (ConfirmEvent) -> Unit,
    modifier: Modifier? = Modifier,
) {
    // A null modifier falls back to a plain Modifier. The system-bar insets are applied first, so
    // the content is centred within the area the bars leave free.
    Column(
        verticalArrangement = Center,
        horizontalAlignment = CenterHorizontally,
        modifier = (modifier ?: Modifier)
            .systemBarsPadding()
            .fillMaxSize()
            .padding(horizontal = 16.dp),
    ) {
        // The fixed size keeps the image's proportions regardless of the width available.
        ChallengeCard(
            painter = painterResource(id = R.drawable.ic_drag_and_drop_challenge_card),
            contentDescription = "",
            modifier = Modifier.size(288.75.dp, 269.25.dp),
        )
        Gap(height = 24.dp)
        StyledText(
            text = stringResource(id = R.string.coin_details_screen_drag_swipe_challenge_title),
            style = AppTypography.subheading18,
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
        )
        Gap(height = 12.dp)
        StyledText(
            text = stringResource(id = R.string.coin_details_screen_drag_swipe_challenge_sub_title),
            style = AppTypography.body16,
            color = AppColors.surface,
            textAlign = TextAlign.Center,
        )
        Gap(height = 24.dp)

        // Each press sends the same ConfirmEvent value; the screen does not guard against repeated
        // taps.
        TextButton(
            text = stringResource(id = R.string.common_confirm),
            onClick = { onEvent.invoke(ConfirmEvent) },
        )

        // Because the column centres vertically, this bottom gap lifts the whole group 50 dp above
        // the true centre.
        Gap(height = 100.dp)
    }

}
