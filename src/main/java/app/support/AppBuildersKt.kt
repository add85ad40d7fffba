package app.support

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.draw.ResourceId as ImageResource
import com.jalronex.application.R

/**
 * Square 16dp selection box. Semantics report the selected state to accessibility services, and
 * indication = null means a tap shows no ripple.
 */
@Composable
fun ClickableCard(
    modifier: Modifier,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .semantics { this.selected = selected }
            .size(16.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(
                color = if (selected) {
                    AppTheme.colors.primary
                } else {
                    AppTheme.colors.disabled
                },
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
    ) {
        // The check icon is drawn only when selected. The unselected state is only the background
        // color.
        if (selected) {
            AppIcon(
                icon = ImageResource(R.drawable.check),
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(16.dp),
                color = AppTheme.colors.tint,
            )
        }
    }
}
