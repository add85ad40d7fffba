package app.support

import androidx.compose.material3.Text as MaterialText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * The app's text line in the form the compiled composable bodies call it: the text, its modifier,
 * type style, colour and alignment, then overflow, soft wrap and line limit, then the composer,
 * the changed flags and the mask of the arguments left at their defaults (bit n = argument n).
 */
object Text {
    @JvmStatic
    fun Text(
        text: String,
        modifier: Modifier?,
        style: TextStyle,
        color: Color?,
        textAlign: TextAlign?,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // Overflow 2 ellipsizes and 3 lets the text show past its bounds; anything else clips.
        val textOverflow = when {
            defaults and 32 != 0 -> TextOverflow.Clip
            overflow == 2 -> TextOverflow.Ellipsis
            overflow == 3 -> TextOverflow.Visible
            else -> TextOverflow.Clip
        }
        val wrap = if (defaults and 64 != 0) true else softWrap
        val lines = if (defaults and 128 != 0 || maxLines <= 0) Int.MAX_VALUE else maxLines
        (@Composable {
            MaterialText(
                text = text,
                modifier = modifier ?: Modifier,
                color = color ?: Color.Unspecified,
                textAlign = textAlign,
                overflow = textOverflow,
                softWrap = wrap,
                maxLines = lines,
                style = style,
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    /** [Text] under the name some bodies call it by. */
    @JvmStatic
    fun Content(
        text: String, modifier: Modifier?, style: TextStyle, color: Color?, textAlign: TextAlign?,
        overflow: Int, softWrap: Boolean, maxLines: Int, composer: Composer, changed: Int, defaults: Int,
    ) = Text(text, modifier, style, color, textAlign, overflow, softWrap, maxLines, composer, changed, defaults)

    /** [Text] under the name some bodies call it by. */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, style: TextStyle, color: Color?, textAlign: TextAlign?,
        overflow: Int, softWrap: Boolean, maxLines: Int, composer: Composer, changed: Int, defaults: Int,
    ) = Text(text, modifier, style, color, textAlign, overflow, softWrap, maxLines, composer, changed, defaults)

    /** [Text] under a name the Java bodies can call (the inline-class parameters mangle the Kotlin names). */
    @JvmStatic
    @JvmName("render")
    fun render(
        text: String, modifier: Modifier?, style: TextStyle, color: Color?, textAlign: TextAlign?,
        overflow: Int, softWrap: Boolean, maxLines: Int, composer: Composer, changed: Int, defaults: Int,
    ) = Text(text, modifier, style, color, textAlign, overflow, softWrap, maxLines, composer, changed, defaults)

    /** The app's text line in source form (`Text(text, modifier, style, color, textAlign)`), for the screens that import this name. */
    @Composable
    operator fun invoke(
        text: String,
        modifier: Modifier = Modifier,
        style: TextStyle = androidx.compose.material3.LocalTextStyle.current,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
    ) = MaterialText(text = text, modifier = modifier, style = style, color = color, textAlign = textAlign, maxLines = maxLines, overflow = overflow)

    /** The same for styled text (spans, links). */
    @Composable
    operator fun invoke(
        text: androidx.compose.ui.text.AnnotatedString,
        modifier: Modifier = Modifier,
        style: TextStyle = androidx.compose.material3.LocalTextStyle.current,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
    ) = MaterialText(text = text, modifier = modifier, style = style, color = color, textAlign = textAlign)
}
