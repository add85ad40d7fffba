package app.support

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A spacer that takes a row's free width ([fill] as in weight), pushing what follows to the row's end. */
@Composable
fun rowSeparator(fill: Boolean) {
    Spacer(with(RowScopeInstance) { Modifier.weight(1.0f, fill) })
}

/** The 1dp border in [color] of the details cards. */
fun thinBorder(color: Color): BorderStroke = BorderStroke(1.dp, color)

/** [rowSeparator] under the name the sell list calls it by. */
@Composable
fun BoxArea(fill: Boolean) = rowSeparator(fill)

/** A spacer that takes a column's free height ([fill] as in weight), pushing what follows to the column's end. */
@Composable
fun VerticalBoxArea(fill: Boolean) {
    Spacer(with(androidx.compose.foundation.layout.ColumnScopeInstance) { Modifier.weight(1.0f, fill) })
}

/** [rowSeparator] under the name the transaction amount row calls it by. */
@Composable
fun placeholder(fill: Boolean) = rowSeparator(fill)

/** The painter of an icon source (a drawable resource or an image address), as the amount rows call it. */
@Composable
fun rememberImagePainter(source: StateScreenKt): androidx.compose.ui.graphics.painter.Painter = source.painter()
