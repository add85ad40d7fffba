/*
 * Draws a price style's icon as a ChallengeCard. StyledBox builds the modifier from the style and
 * passes it to PriceRow. If the style has an onClick handler, the row is wrapped in a clickable
 * container.
 */
package app.support

// Library code that R8 merged into ScreenKt.kt (no project caller): kept verbatim, out of the build.

import app.expandable.ButtonHelper
import app.graphics.BorderStyle
import app.graphics.ColorTint
import app.graphics.painter.IconPainter
import app.pricing.PriceStyle

@Composable
fun PriceRow(modifier: Modifier, painter: IconPainter, item: PriceStyle) {
    val label = stringResource(modules.usedup.venga.R.string.na_option)
    // A tint is made only when the item has an amount. Otherwise ChallengeCard gets a null tint.
    val tint = item.amount?.let { ColorTint(BorderStyle.color(it), 5) }
    ChallengeCard(painter, label, modifier, tint = tint)
}

@Composable
fun StyledBox(style: PriceStyle?, text: String? = null) {
    val icon = style?.icon
    // Nothing is drawn when the style or its icon is null.
    if (style != null && icon != null) {
        val painter = ImageFor(icon)
        // Each optional property that follows is chained onto this modifier in a fixed order:
        // scale, padding, height, width. Properties that are null leave the modifier unchanged.
        var mod = androidx.compose.foundation.layout.d_2.s(style.modifier, null, 3)
        style.scale?.let { mod = scaled(mod, it) }
        style.padding?.let { mod = androidx.compose.foundation.layout.a_2.p(mod, it.start, it.top, it.end, it.bottom) }
        style.height?.let { mod = androidx.compose.foundation.layout.d_2.d(mod, it) }
        style.width?.let { mod = androidx.compose.foundation.layout.d_2.o(mod, it) }
        val onClick = style.onClick
        if (onClick == null) {
            PriceRow(mod, painter, style)
        } else {
            // The text tag goes on the clickable wrapper's modifier, not on the inner row's
            // modifier.
            ButtonHelper.click(onClick, tagged(Modifier, text)) {
                PriceRow(mod, painter, style)
            }
        }
    }
}
