package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.support.rowSeparator

/** A border of [width] in [color] for a card or panel. */
fun borderStroke(color: Color, width: Dp): BorderStroke = BorderStroke(width, color)

/** The space between a heading and the subtitle at its row's end (it takes the row's free width; [fill] as in weight). */
@Composable
fun TitleSeparator(fill: Boolean) = rowSeparator(fill)
