package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The currency's icon (a drawable or a URL with its placeholder) in its own colours, sized by [modifier]. */
@Composable
fun CurrencyIcon(model: CurrencyUiModel, modifier: Modifier = Modifier) {
    AppImage(image = model, modifier = modifier)
}
