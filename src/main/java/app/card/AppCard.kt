/*
 * Wraps Material 3's Card so each screen passes its shape, colours and elevation explicitly.
 * AppCardDefaults turns one container colour and one resting elevation into the CardColors and
 * CardElevation that AppCard takes.
 */
package app.card

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** The design system's card: a surface of [shape] in [colors], raised by [elevation]. */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    shape: Shape,
    colors: CardColors,
    elevation: CardElevation,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Every argument goes straight to Card, and the content runs in Card's column scope.
    Card(modifier = modifier, shape = shape, colors = colors, elevation = elevation, content = content)
}

/** The card's colours and elevation. */
object AppCardDefaults {
    /**
     * Only the container colour is set; the other card colours keep Card's defaults.
     */
    @Composable
    fun colors(containerColor: Color): CardColors = CardDefaults.cardColors(containerColor = containerColor)

    @Composable
    fun elevation(defaultElevation: Dp): CardElevation = CardDefaults.cardElevation(defaultElevation = defaultElevation)
}
