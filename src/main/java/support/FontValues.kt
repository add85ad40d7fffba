/*
 * Maps the payment components' font settings onto Compose types. Each weight becomes the Compose
 * weight of the same name. Each built-in family becomes Compose's generic family. A custom family
 * becomes a Compose FontFamily built from its own font resources.
 */
package support

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight as ComposeFontWeight
import com.garvatro.components.interfaces.uicustomisation.font.FontFamily
import com.garvatro.components.interfaces.uicustomisation.font.FontWeight
import androidx.compose.ui.text.font.FontFamily as ComposeFontFamily

/** The Compose weight of a payment components' font weight. */
fun FontWeight.toFontWeightValue(): ComposeFontWeight = when (this) {
    // There is no else branch, so this when must cover every weight; a new weight fails to compile
    // until it gets a branch here.
    FontWeight.Light -> ComposeFontWeight.Light
    FontWeight.Normal -> ComposeFontWeight.Normal
    FontWeight.Medium -> ComposeFontWeight.Medium
    FontWeight.SemiBold -> ComposeFontWeight.SemiBold
    FontWeight.Bold -> ComposeFontWeight.Bold
    FontWeight.ExtraBold -> ComposeFontWeight.ExtraBold
}

/** The Compose family of a payment components' font family; a custom one gets a font per weight. */
fun FontFamily.toFontFamilyValue(): ComposeFontFamily = when (this) {
    // Only the five built-in families map directly; Custom is the one case that carries its own
    // font files.
    FontFamily.Default -> ComposeFontFamily.Default
    FontFamily.Serif -> ComposeFontFamily.Serif
    FontFamily.SansSerif -> ComposeFontFamily.SansSerif
    FontFamily.Monospace -> ComposeFontFamily.Monospace
    // The custom case below registers seven fonts: one per weight from Light to ExtraBold, and an
    // italic font for Normal only.
    FontFamily.Cursive -> ComposeFontFamily.Cursive
    is FontFamily.Custom -> ComposeFontFamily(
        Font(normalFont, ComposeFontWeight.Normal),
        Font(normalItalicFont, ComposeFontWeight.Normal, FontStyle.Italic),
        Font(lightFont, ComposeFontWeight.Light),
        Font(mediumFont, ComposeFontWeight.Medium),
        Font(semiBold, ComposeFontWeight.SemiBold),
        Font(boldFont, ComposeFontWeight.Bold),
        Font(extraBoldFont, ComposeFontWeight.ExtraBold),
    )
}
