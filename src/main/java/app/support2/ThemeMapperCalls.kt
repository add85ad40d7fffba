package app.support2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.border
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Modifier
import app.keyboard.TextResolver
import androidx.compose.ui.platform.LocalContext

/** [localizeText] in the compiled call form (the composer passed by hand), as the exchange form calls it. */
object ThemeMapper {
    @JvmStatic
    fun localizeText(text: TextResolver, composer: Composer): CharSequence =
        (@Composable { text.resolveText(LocalContext.current) } as (Composer, Int) -> CharSequence)(composer, 0)
}

/** The vertical scroll of a form in the compiled call form: the remembered state and the scroll modifier. */
object ModifierHelper {
    @JvmStatic
    fun rememberScroll(composer: Composer): ScrollState =
        (@Composable { rememberScrollState() } as (Composer, Int) -> ScrollState)(composer, 0)

    /** [modifier] scrolling vertically with [state] ([enabled] lets the user scroll it). */
    @JvmStatic
    fun scroll(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier =
        modifier.verticalScroll(state, enabled)

    /** [modifier] outlined [width] wide in [color] along [shape] (the buy review's summary card). */
    @JvmStatic
    fun border(modifier: Modifier, width: Dp, color: Color, shape: Shape): Modifier =
        modifier.border(width, color, shape)
}
