/*
 * Draws an onboarding card: a full-size patterned gradient backdrop with a centered surface column
 * holding an uppercased title, an info button, a progress bar, an optional description and then
 * the caller's own content. All text and progress come from TioOnboardingState, and tapping the
 * icon calls onClickInfo, the only callback.
 */
package app.onboarding2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.draw.ResourceId
import app.support.IconComponents
import app.support.PatternImageUtils
import app.staking.ui2.ProgressBar
import app.support.Text
import app.support.tintModifier
import app.ui.theme.Spacing
import app.ui.theme.ThemeHost

/**
 * Five color stops, the second repeated at the fourth, run from the top-left corner; the infinite
 * end offset stretches the gradient to the bottom-right of whatever area draws it.
 */
internal val gradientPurpleGreen: Brush = Brush.linearGradient(
    colors = listOf(
        Color(0xFFBD4C00),
        Color(0xFFFFA50E),
        Color(0xFFFFD129),
        Color(0xFFFFA50E),
        Color(0xFFE76C00)
    ),
    start = Offset.Zero,
    end = Offset.Infinite
)

/**
 * content runs inside the card's Column after the description, so it shares the column's width and
 * can use ColumnScope modifiers.
 */
@Composable
internal fun TioOnboardingContent(
    modifier: Modifier = Modifier,
    state: TioOnboardingState,
    onClickInfo: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // Children draw in order, so the background added first sits under the card.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Fills the whole Box whatever the card's size, drawing the drawable over the gradient
        // with the alternate palette's muted color passed as its image color.
        PatternImageUtils.ShowBackgroundBox(
            backgroundColor = gradientPurpleGreen,
            modifier = Modifier.fillMaxSize(),
            resourceId = ResourceId(R.drawable.tio_level_background),
            imageColor = AppColors.alternateColors.tokens.mutedColor()
        )
        // Modifier order matters: the horizontal padding comes before background, so the 16 dp
        // side margins show the backdrop, not the surface color. In the title row, weight(1f) with
        // a 40 dp end padding keeps long titles from running under the info icon.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 16.dp)
                .tintModifier(Spacing.space16)
                .background(ThemeHost.colorsProvider.current.surface)
                .tintModifier(Spacing.space16)
                .fillMaxWidth()
        ) {
            // Info layout.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Title.
                Text(
                    text = state.title.uppercase(),
                    style = ThemeHost.typographyProvider.current.heading30,
                    color = ThemeHost.colorsProvider.current.onBackground,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 40.dp)
                        .testTag("treasure_hunt_onboarding_title")
                )
                // Info button.
                IconComponents.renderIcon(
                    resourceId = ResourceId(R.drawable.tio_icon_info),
                    modifier = Modifier
                        .tintModifier(CircleShape)
                        .clickable(onClick = onClickInfo)
                        .testTag("treasure_hunt_onboarding_info_button")
                )
            }
            // Fixed 16 dp gaps separate the header row, the progress bar and the description.
            Spacer(modifier = Modifier.height(16.dp))
            // Progress bar.
            ProgressBar(
                progress = state.progression,
                colorBackground = ThemeHost.colorsProvider.current.placeholder,
                colorProgress = ThemeHost.colorsProvider.current.accent,
                cornerRadius = 4.dp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )
            Spacer(modifier = Modifier.height(height = 16.dp))
            // Description.
            if (state.description.length > 0) {
                // Shown only for a non-empty description, so an empty one leaves no padded block,
                // though a whitespace-only string still renders. The test tags here and above give
                // UI tests stable handles on these nodes.
                Text(
                    text = state.description,
                    style = ThemeHost.typographyProvider.current.label14,
                    color = ThemeHost.colorsProvider.current.onBackground,
                    modifier = Modifier
                        .padding(16.dp)
                        .testTag("treasure_hunt_onboarding_description")
                )
            }
            // Specific content from each screen.
            content()
        }
    }
}
