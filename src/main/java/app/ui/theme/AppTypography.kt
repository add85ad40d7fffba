package app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object AppTypography {
    /** The styles as the wallet card reads them: `AppTypography.current.caption`. */
    val current: AppTypography
        get() = this

    // Shared by title40 and body16Tracked, the only styles that set a line height style.
    private val lineHeightAlignment = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.Both)

    private fun style(
        font: Int,
        size: TextUnit,
        color: Color = Color.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
        lineHeightStyle: LineHeightStyle? = null
    ) = TextStyle(
        color = color,
        fontSize = size,
        fontFamily = FontFamily(Font(font)),
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
        lineHeightStyle = lineHeightStyle
    )

    // Only title40 and body16Tracked give both spacing values and a line height style.
    val title40 = style(2131296262, 40.sp, letterSpacing = (-0.02).em, lineHeight = 0.85.em, lineHeightStyle = lineHeightAlignment)
    val body16Tracked = style(2131296265, 16.sp, letterSpacing = 0.01.em, lineHeight = 1.3.em, lineHeightStyle = lineHeightAlignment)
    val heading38 = style(2131296262, 38.sp)
    val heading38Alt = style(2131296263, 38.sp)
    val heading30 = style(2131296263, 30.sp)
    val subtitle22 = style(2131296265, 22.sp)
    val body16 = style(2131296264, 16.sp)
    /** body16 under the name the result screens read it by. */
    val bodyRegular get() = body16
    val body15 = style(2131296264, 15.sp)
    val label14 = style(2131296265, 14.sp)
    val label12 = style(2131296265, 12.sp)
    val caption14 = style(2131296264, 14.sp)
    // Gives the two spacing values but no line height style.
    val caption12Tracked = style(2131296264, 12.sp, letterSpacing = 0.005.em, lineHeight = 1.3.em)
    val overline10 = style(2131296265, 10.sp)
    val caption10 = style(2131296264, 10.sp)
    val smallLabel = style(2131296264, 12.sp)
    val body15Bold = style(2131296263, 15.sp)
    // Same arguments as body15. Each field has its own call, so editing one does not change
    // the other.
    val body15Alt = style(2131296264, 15.sp)
    val body16Medium = style(2131296263, 16.sp)
    val label12Alt = style(2131296264, 12.sp)
    val caption10Alt = style(2131296264, 10.sp)
    val subheading18 = style(2131296264, 18.sp)
    val subheading18Alt = style(2131296263, 18.sp)
    val body16Light = style(2131296264, 16.sp)
    // caption12 and label12Alt are the same object.
    val caption12 = label12Alt

    // The semantic names some screens read the styles by.
    val headline = heading30
    val title = subtitle22
    val body = body16
    val heading = heading30
    val caption = caption14

    /** The text of a selectable option (the option list's chips). */
    val optionLabel = label14
}
