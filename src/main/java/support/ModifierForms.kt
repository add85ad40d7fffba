package support

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** A list row that reacts to taps. */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

/** A [width] outline in [color] around the [shape]. */
fun Modifier.outline(width: Dp, color: Color, shape: Shape): Modifier = border(width, color, shape)
