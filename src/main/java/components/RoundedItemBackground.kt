package components

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeHost

/**
 * The card background of a row in a grouped list: the first row rounds its top corners, the last
 * its bottom ones, so the rows together read as one card.
 */
fun Modifier.roundedItemBackground(isFirst: Boolean, isLast: Boolean): Modifier = composed {
    val top = if (isFirst) 12.dp else 0.dp
    val bottom = if (isLast) 12.dp else 0.dp
    background(
        ThemeHost.colorsProvider.current.surface,
        RoundedCornerShape(topStart = top, topEnd = top, bottomStart = bottom, bottomEnd = bottom),
    )
}
