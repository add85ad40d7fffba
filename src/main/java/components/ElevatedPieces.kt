package components

import androidx.compose.foundation.background
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/** A card's background: [color] in [shape], raised by [elevation] (its shadow drawn in the same shape). */
fun Modifier.elevatedBackground(elevation: Dp, color: Color, shape: Shape): Modifier =
    shadow(elevation, shape).background(color, shape)

/** The drawable [iconRes] as a decorative icon (no content description) in [tint]. */
@Composable
fun ResourceIcon(iconRes: Int, modifier: Modifier = Modifier, tint: Color) {
    Icon(painterResource(iconRes), null, modifier, tint)
}
