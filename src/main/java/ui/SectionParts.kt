package ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.support.rowSeparator

/** A border of [width] in [color] for a card or panel. */
fun borderStroke(color: Color, width: Dp): BorderStroke = BorderStroke(width, color)

/** The space between a title row's parts that pushes the rest to the row's end ([fill] as in weight). */
@Composable
fun RowSeparator(fill: Boolean) = rowSeparator(fill)
