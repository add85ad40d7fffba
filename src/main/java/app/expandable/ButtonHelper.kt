package app.expandable

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The line between the rows of a details card. */
object ButtonHelper {
    @Composable
    fun divider(modifier: Modifier = Modifier) = HorizontalDivider(modifier = modifier)
}
