/*
 * Groups stateless helpers that read a nested Bundle from saved state, classify a single byte, and
 * translate a library TextStyle into a Compose TextStyle. The style conversion maps each field on
 * its own through when expressions and builds one Compose TextStyle at the end.
 */
package app.support

import alignment.TextAlign
import android.os.Bundle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.garvatro.components.interfaces.uicustomisation.font.FontFamily
import com.garvatro.components.interfaces.uicustomisation.font.FontStyle
import com.garvatro.components.interfaces.uicustomisation.font.FontWeight
import typography.TextStyle
import androidx.compose.ui.text.font.FontFamily as ComposeFontFamily
import androidx.compose.ui.text.font.FontStyle as ComposeFontStyle
import androidx.compose.ui.text.font.FontWeight as ComposeFontWeight
import androidx.compose.ui.text.style.TextAlign as ComposeTextAlign

object TypographyMapper {

    /**
     * Throws IllegalArgumentException with the message below whenever getBundle returns null: the
     * key is absent, the value is null, or the value has another type.
     */
    fun requireBundle(key: String, state: Bundle): Bundle {
        return requireNotNull(
            state.getBundle(key)
        ) {
            "No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
        }
    }

    /**
     * Kotlin bytes are signed, so the UTF-8 continuation bytes 0x80 to 0xBF read as -128 to -65
     * and fail this test, while ASCII and lead bytes pass. For example, 0x41 is 65 (true), 0x80 is
     * -128 (false) and 0xC3 is -61 (true).
     */
    fun isUtf8CharStart(byte: Byte): Boolean = byte > -65

    fun TextStyle.toTextStyle(isTextRemoved: Boolean): androidx.compose.ui.text.TextStyle {
        val size = fontSize.sp

        // Color.Unspecified leaves the color unset, so it falls back to whatever style or content
        // color this style is merged with.
        val textColor = if (isTextRemoved) Color.Unspecified else Color(color)

        val position = when (textAlign) {
            TextAlign.CENTER -> ComposeTextAlign.Center
            // LEFT and RIGHT become Start and End, which Compose mirrors in right-to-left layouts.
            TextAlign.LEFT -> ComposeTextAlign.Start
            TextAlign.RIGHT -> ComposeTextAlign.End
        }

        // The when expressions over the library enums below have no else branch, so adding a
        // constant to those enums forces a change here. The font family match has an else branch,
        // and it falls back to the default family.
        val fontFamily = when (val family = fontFamily) {

            is FontFamily.Default -> ComposeFontFamily.Default

            is FontFamily.Serif -> ComposeFontFamily.Serif

            is FontFamily.SansSerif -> ComposeFontFamily.SansSerif

            is FontFamily.Monospace -> ComposeFontFamily.Monospace

            is FontFamily.Cursive -> ComposeFontFamily.Cursive

            is FontFamily.Custom -> ComposeFontFamily(
                listOfNotNull(
                    resourceFontOrNull(family.normalFont, ComposeFontWeight.Normal),
                    family.normalItalicFont?.let {
                        // Unlike the other slots, the italic font is built directly from its id
                        // converted to Int, not through resourceFontOrNull.
                        Font(it.toInt(), ComposeFontWeight.Normal, ComposeFontStyle.Italic)
                    },
                    resourceFontOrNull(family.lightFont, ComposeFontWeight.Light),
                    resourceFontOrNull(family.mediumFont, ComposeFontWeight.Medium),
                    resourceFontOrNull(family.semiBold, ComposeFontWeight.SemiBold),
                    resourceFontOrNull(family.boldFont, ComposeFontWeight.Bold),
                    resourceFontOrNull(family.extraBoldFont, ComposeFontWeight.ExtraBold),
                )
            )

            else -> ComposeFontFamily.Default
        }

        val fontStyleValue = when (fontStyle) {
            FontStyle.Italic -> 1
            FontStyle.Normal -> 0
        }

        val fontWeight = when (fontWeight) {
            FontWeight.ExtraBold -> ComposeFontWeight.ExtraBold
            FontWeight.Bold -> ComposeFontWeight.Bold
            FontWeight.SemiBold -> ComposeFontWeight.SemiBold
            FontWeight.Medium -> ComposeFontWeight.Medium
            FontWeight.Normal -> ComposeFontWeight.Normal
            FontWeight.Light -> ComposeFontWeight.Light
        }

        // Line breaking is always LineBreak.Paragraph. A null lineHeight or letterSpacing becomes
        // TextUnit.Unspecified; otherwise the number is taken as sp, so a lineHeight of 20 gives
        // 20.sp.
        return androidx.compose.ui.text.TextStyle(
            fontFamily = fontFamily,
            fontSize = size,
            fontWeight = fontWeight,
            fontStyle = ComposeFontStyle(fontStyleValue),
            lineBreak = LineBreak.Paragraph,
            color = textColor,
            textAlign = position,
            lineHeight = lineHeight?.let {
                it.sp
            } ?: TextUnit.Unspecified,
            letterSpacing = letterSpacing?.let {
                it.sp
            } ?: TextUnit.Unspecified,
        )
    }
}
