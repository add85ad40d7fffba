package app.support

import androidx.annotation.FontRes
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

/**
 * The font of a resource at the given weight, or null when no resource is given.
 */
internal fun resourceFontOrNull(@FontRes resId: Int?, weight: FontWeight): Font? =
    resId?.let { Font(it, weight) }
