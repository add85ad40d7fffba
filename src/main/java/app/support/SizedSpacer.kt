package app.support

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Empty space of the given size: a column's gap takes a height, a row's gap a width.
 */
@Composable
fun SizedSpacer(height: Dp = 0.dp, width: Dp = 0.dp) {
    Spacer(Modifier.size(width = width, height = height))
}

/**
 * The hairline outline of a card, in the given colour.
 */
fun cardBorder(color: Color, width: Dp = 1.dp): BorderStroke = BorderStroke(width, color)
