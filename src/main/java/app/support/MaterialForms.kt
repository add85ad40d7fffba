package app.support

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/*
 * Material 3's Text in the form the compiled composable bodies call it: its arguments, then the
 * composer, two changed-flag words and the mask of the arguments left at their defaults (bit n for
 * the n-th of Text's own parameters: 2 color, 3 font size, 5 font weight, 7 letter spacing,
 * 9 alignment, 10 line height, 11 overflow, 12 soft wrap, 13 max lines, 14 min lines, 15 layout
 * callback). Colours and text units arrive in their packed Long form.
 */
object MaterialTexts {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Any, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        val textColor = if (given(2)) Color(color.toULong()) else Color.Unspecified
        val size = if (given(3)) unit(fontSize) else TextUnit.Unspecified
        val spacing = if (given(7)) unit(letterSpacing) else TextUnit.Unspecified
        val height = if (given(10)) unit(lineHeight) else TextUnit.Unspecified
        val textOverflow = when {
            !given(11) -> TextOverflow.Clip
            overflow is TextOverflow -> overflow
            overflow == 2 -> TextOverflow.Ellipsis
            overflow == 3 -> TextOverflow.Visible
            else -> TextOverflow.Clip
        }
        val layoutCallback = (if (given(15)) onTextLayout as? (TextLayoutResult) -> Unit else null) ?: {}
        (@Composable {
            Text(
                text = text,
                modifier = modifier ?: Modifier,
                color = textColor,
                fontSize = size,
                fontWeight = if (given(5)) fontWeight as? FontWeight else null,
                letterSpacing = spacing,
                textAlign = if (given(9)) textAlign as? TextAlign else null,
                lineHeight = height,
                overflow = textOverflow,
                softWrap = if (given(12)) softWrap else true,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (given(14)) minLines else 1,
                onTextLayout = layoutCallback,
                style = style,
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A packed text unit (its type in bits 32-39: 1 sp, 2 em; the value's float bits below). */
    private fun unit(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
        0x100000000L -> Float.fromBits(packed.toInt()).sp
        0x200000000L -> Float.fromBits(packed.toInt()).em
        else -> TextUnit.Unspecified
    }
}
