package app.support

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/*
 * The design system's parts in the form the compiled composable bodies call them: their own
 * arguments, then the composer, the changed flags and (where they have defaults) the mask of the
 * arguments left at their defaults, bit n for argument n.
 */

/** [AppText] for the compiled bodies ([plain], [Text]) and for the screens that call it as [text]. */
object AppText {
    @JvmStatic
    fun plain(
        text: String, modifier: Modifier?, style: TextStyle, color: Color?, textAlign: TextAlign?,
        overflow: Int, softWrap: Boolean, maxLines: Int, composer: Composer, changed: Int, defaults: Int,
    ) = app.support.Text.Text(text, modifier, style, color, textAlign, overflow, softWrap, maxLines, composer, changed, defaults)

    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, style: TextStyle, color: Color?, textAlign: TextAlign?,
        overflow: Int, softWrap: Boolean, maxLines: Int, composer: Composer, changed: Int, defaults: Int,
    ) = app.support.Text.Text(text, modifier, style, color, textAlign, overflow, softWrap, maxLines, composer, changed, defaults)

    /** [plain] under the compiled bodies' other name. */
    @JvmStatic
    fun render(
        text: String, modifier: Modifier?, style: TextStyle, color: Color?, textAlign: TextAlign?,
        overflow: Int, softWrap: Boolean, maxLines: Int, composer: Composer, changed: Int, defaults: Int,
    ) = app.support.Text.Text(text, modifier, style, color, textAlign, overflow, softWrap, maxLines, composer, changed, defaults)

    /** A line of [text] in [style]. */
    @Composable
    fun text(
        text: String,
        modifier: Modifier = Modifier,
        style: TextStyle = LocalTextStyle.current,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
    ) = AppText(text, modifier, style, color, textAlign)
}

/** [Gap] for the compiled bodies: [width] and [height] in dp, either left at 0 by its mask bit. */
object Gaps {
    @JvmStatic
    fun Gap(width: Float, height: Float, composer: Composer, changed: Int, defaults: Int) {
        val w = if (defaults and 1 != 0) 0f else width
        val h = if (defaults and 2 != 0) 0f else height
        (@Composable { app.support.Gap(width = w.dp, height = h.dp) } as (Composer, Int) -> Unit)(composer, 0)
    }
}

