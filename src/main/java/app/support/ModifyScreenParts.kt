package app.support

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A tap on this element without the ripple feedback. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
}

/** A [width] wide outline in [color] along [shape]. */
fun Modifier.strokeBorder(width: Dp, color: Color, shape: Shape): Modifier = border(width, color, shape)

/** A small icon of the design system ([icon], drawn in its own colours). */
@Composable
fun IconImage(icon: StateScreenKt, modifier: Modifier = Modifier) {
    AppImage(icon, modifier.size(16.dp))
}

/** A screen's large decorative icon (a currency's logo on the staking screens). */
@Composable
fun ScreenIcon(modifier: Modifier = Modifier, icon: StateScreenKt) {
    AppImage(icon, modifier)
}

/**
 * One row of a detail list: its icon, title and description, with an optional value (in
 * [valueColor]) and note; a row with [onClick] is tappable. Rows are separated by a divider
 * unless [showDivider] is off or the row is the last.
 */
@Composable
fun ListRowItem(
    iconSource: StateScreenKt,
    title: String,
    description: String,
    isFirst: Boolean,
    isLast: Boolean,
    note: String? = null,
    onClick: (() -> Unit)? = null,
    valueColor: Color = Color.Unspecified,
    value: String? = null,
    showDivider: Boolean = true,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.noRippleClickable(onClick) else Modifier)
            .padding(top = if (isFirst) 12.dp else 8.dp, bottom = if (isLast) 12.dp else 8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AppImage(iconSource, Modifier.size(24.dp))
            Column(Modifier.weight(1f)) {
                AppText(title, style = AppTheme.typography.body16)
                AppText(description, style = AppTheme.typography.label14, color = AppTheme.colors.textSecondary)
            }
            if (value != null) {
                AppText(value, style = AppTheme.typography.body16, color = valueColor)
            }
        }
        if (note != null) {
            AppText(note, style = AppTheme.typography.caption12, color = AppTheme.colors.textSecondary)
        }
        if (showDivider && !isLast) {
            HorizontalDivider(Modifier.padding(top = 8.dp), color = AppTheme.colors.divider)
        }
    }
}
