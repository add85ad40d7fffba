package app.support

import android.content.Context
import android.graphics.Color
import app.draw.ColorResource
import app.draw.CurrencyStyle
import app.draw.Hex

/**
 * The colour int of a colour source: a resource is resolved through the context, a hex string is
 * parsed (Color.parseColor throws IllegalArgumentException on a form it does not accept).
 */
fun CurrencyStyle.toColor(context: Context): Int = when (this) {
    is ColorResource -> context.resolveColor(colorResId)
    is Hex -> Color.parseColor(hexColor)
    else -> throw IllegalArgumentException("Unknown colour source: $this")
}
