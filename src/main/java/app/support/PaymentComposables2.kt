/*
 * Spacer shortcuts for Compose layouts: weighted spacers that take the leftover space in a column
 * or row, and fixed-size spacers given in dp.
 */
package app.support

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.rowWeightedBox(fill: Boolean = true) {
    // With fill false the spacer may end up smaller than its weighted share.
    Spacer(Modifier.weight(1f, fill))
}

@Composable
fun RowScope.rowSpacer(fill: Boolean = true) {
    Spacer(Modifier.weight(1f, fill))
}

@Composable
fun sizedSpacer(width: Dp = 0.dp, height: Dp = 0.dp) {
    // Any dimension that is not given stays at zero.
    Spacer(Modifier.size(width, height))
}

/** [sizedSpacer] for callers that give the sizes as plain dp numbers. */
@Composable
fun sizedSpacer(width: Float = 0f, height: Float = 0f) = sizedSpacer(width.dp, height.dp)
