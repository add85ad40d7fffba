/*
 * Draws one tappable icon inside an outline coloured by the theme's border colour, with the tap
 * area and the outline following the same rounded shape.
 */
package button

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import app.support.AppIcon
import app.support.IconSource
import app.ui.theme.LocalAppColors

/** An icon button in a rounded outline ([borderWidth] wide, [cornerRadius] round); a tap calls [onClick]. */
@Composable
fun BorderedIconButton(
    modifier: Modifier = Modifier,
    icon: IconSource,
    cornerRadius: Dp,
    borderWidth: Dp,
    onClick: () -> Unit,
) {
    // One shape serves both the clip and the border, so the outline and the clipped tap area share
    // the same corners.
    val shape = RoundedCornerShape(cornerRadius)
    // The clip comes before clickable, so the press indication stays inside the rounded corners.
    Box(
        modifier.clip(shape).border(borderWidth, LocalAppColors.current.border, shape).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        AppIcon(icon)
    }
}
