/*
 * Draws a rounded, clickable toolbar button that shows a circular icon on a surface-coloured disc.
 * When a badge count is given, it also draws a badge in the top-end corner, made of a patterned
 * background under the count text. Colours and typography come from the composition locals
 * LocalAppColors and LocalAppTypography.
 */
@file:JvmName("ToolbarComponents")

package app.support

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.draw.ResourceId
import theme.BadgeColor
import theme.BadgePatternColor
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

@Composable
internal fun TreasureHuntToolbarButton(
    modifier: Modifier,
    badgeCount: String?,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(10.5.dp))
            .testTag("dashboard_treasure_hunt_toolbar_button")
            .clickableComposed(onClick = { onClick() }),
    ) {
        IconComponents.ResourceImage(
            image = ResourceId(2131231500),
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .border(4.dp, LocalAppColors.current.surface, CircleShape)
                .background(LocalAppColors.current.surface, CircleShape)
                .padding(4.dp),
            alpha = if (enabled) 0.5f else 1f,
        )
        // Only null hides the badge; an empty string still draws an empty badge.
        if (badgeCount != null) {
            Box(
                modifier = Modifier.align(Alignment.TopEnd),
            ) {
                PatternImageUtils.ShowPatternImage(
                    modifier = Modifier
                        .matchParentSize()
                        .clip(RoundedCornerShape(30.dp)),
                    backgroundColor = BadgeColor,
                    image = ResourceId(2131231422),
                    height = 30.dp,
                    tint = BadgePatternColor,
                    patternScale = 7f,
                )

                Text(
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .testTag("treasure_hunt_toolbar_badge_text"),
                    text = badgeCount,
                    style = LocalAppTypography.current.overline10)
            }
        }
    }
}
