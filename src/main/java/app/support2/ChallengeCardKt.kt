/*
 * Shows a challenge item as a full-width clickable card that pulses its border and scale when
 * flagged as highlighted, and draws a title label inside a pill outline. Clicks and the end of the
 * pulse both go to the one onEvent callback, as Click and HighlightShown events carrying the
 * item's state.
 */
package app.support2

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.challenges.ChallengeCardContent
import app.challenges.ChallengeItemEvent
import app.challenges.ChallengeItemState
import app.support.AppText
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.ui.theme.OutlineColor
import app.ui.theme.SurfaceColor
import app.ui.theme.TagTextColor

@Composable
fun ChallengeCard(
    modifier: Modifier = Modifier,
    state: ChallengeItemState,
    onEvent: (ChallengeItemEvent) -> Unit,
) {
    val primaryColor = LocalAppColors.current.primary
    val highlightColor = LocalAppColors.current.highlight
    val borderColor = remember { Animatable(primaryColor) }
    val scale = remember { Animatable(1f) }

    // Flashes the card border and scale whenever the highlight flag changes
    LaunchedEffect(state.isHighlighted) {
        // Only a true flag runs the sequence; a false or null value launches an effect that does
        // nothing.
        if (state.isHighlighted == true) {
            borderColor.animateTo(highlightColor)
            scale.animateTo(1.05f)
            // Each animateTo suspends until it finishes, so the steps run in order: border to
            // highlight, grow to 105%, shrink back, border back to primary.
            scale.animateTo(1f)
            borderColor.animateTo(primaryColor)
            // Sent only after all four animations complete; if the flag changes first, the effect
            // is cancelled and no HighlightShown event is sent.
            onEvent(ChallengeItemEvent.HighlightShown(state))
        }
    }

    // graphicsLayer comes before border, so the border scales along with the card.
    Card(
        onClick = { onEvent(ChallengeItemEvent.Click(state)) },
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp)
            .graphicsLayer(scaleX = scale.value, scaleY = scale.value)
            .border(2.dp, borderColor.value, RoundedCornerShape(8.dp))
            .testTag("challenge_card_" + state.title),
        colors = CardDefaults.cardColors(containerColor = SurfaceColor),
    ) {
        ChallengeCardContent(state, onEvent)
    }
}

@Composable
fun ChallengeTitleText(modifier: Modifier, text: String) {
    AppText(
        text,
        modifier
            .border(1.dp, OutlineColor, CircleShape)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        LocalAppTypography.current.caption14,
        TagTextColor,
    )
}
