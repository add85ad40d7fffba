package support

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** A tappable list row. */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

/** A [width] outline in [color] along [shape] (an outlined card). */
fun Modifier.outline(width: Dp, color: Color, shape: Shape): Modifier = border(width, color, shape)
