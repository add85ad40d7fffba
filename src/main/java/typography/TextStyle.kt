package typography

import alignment.TextAlign
import app.ui.theme2.DefaultFonts2
import com.garvatro.components.interfaces.uicustomisation.font.FontFamily
import com.garvatro.components.interfaces.uicustomisation.font.FontStyle
import com.garvatro.components.interfaces.uicustomisation.font.FontWeight

/**
 * A payment component's text style in the SDK's own terms (sizes in sp, colour as ARGB), turned
 * into a Compose style by TypographyMapper. The defaults are those of the components' plain text:
 * 14sp medium in the default family, black, at the start, 20sp lines, no spacing.
 */
data class TextStyle(
    val fontSize: Int = 14,
    val fontFamily: FontFamily = DefaultFonts2.customFontFamily,
    val fontWeight: FontWeight = FontWeight.Medium,
    val fontStyle: FontStyle = FontStyle.Normal,
    val color: Long = 0xFF000000,
    val textAlign: TextAlign = TextAlign.LEFT,
    val lineHeight: Int? = 20,
    val letterSpacing: Int? = 0,
    val maxLines: Int = Int.MAX_VALUE,
    val styleId: String? = null,
)
