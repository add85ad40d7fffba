package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.support.rowSeparator

/** A border of [width] in [color] for a card or panel. */
fun borderStroke(color: Color, width: Dp): BorderStroke = BorderStroke(width, color)

/** [borderStroke] with the width in dp as a plain number. */
fun borderStroke(color: Color, width: Int): BorderStroke = BorderStroke(width.dp, color)

/** The space between a heading and the subtitle at its row's end (it takes the row's free width; [fill] as in weight). */
@Composable
fun TitleSeparator(fill: Boolean) = rowSeparator(fill)
