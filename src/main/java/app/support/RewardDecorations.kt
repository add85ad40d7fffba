package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Shape

/** A coin drawn as decoration around a card, sized and placed by [modifier]. */
@Composable
fun CurrencyDecoration(modifier: Modifier, coin: CurrencyUiModel) {
    CurrencyIcon(coin, modifier)
}

/** Clips the content to [shape]. */
fun Modifier.clipTo(shape: Shape): Modifier = clip(shape)

/** Turns the content by [degrees] clockwise. */
fun Modifier.rotation(degrees: Float): Modifier = rotate(degrees)
