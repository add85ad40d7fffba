package app.support

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** [VerticalSpacer] under the name some screens call it by. */
@Composable
fun VerticalSpace(height: Dp) = VerticalSpacer(height)

/** Empty horizontal space of [width] between the items of a row. */
@Composable
fun HorizontalSpacer(width: Dp) {
    Spacer(Modifier.width(width))
}
