package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.ButtonPalette

/*
 * The buttons in the form the compiled composable bodies call them: modifier, label, icon,
 * colours (a button kind or a fill colour), enabled, two sizes, a shape, a colour and a content
 * padding, then the action, the composer, two changed-flag words and the mask of the arguments
 * left at their defaults (bit n for argument n). The bodies give the label, the action and at
 * most the modifier, the colours and the enabled flag; the rest stay at the theme's defaults.
 */
private fun compiledButton(
    modifier: Modifier?,
    text: String,
    colors: Any?,
    enabled: Boolean,
    onClick: Function0<*>,
    composer: Composer,
    defaults: Int,
    borderless: Boolean,
) {
    val used = if (defaults and 1 != 0) Modifier else modifier ?: Modifier
    val on = if (defaults and 16 != 0) true else enabled
    val action = { onClick.invoke(); Unit }
    (@Composable {
        when {
            colors is ButtonPalette -> PaletteButton(text, colors, used, on, onClick = action)
            colors is Color -> LabeledButton(used, text, on, containerColor = colors, onClick = action)
            borderless -> TextButton(text, used, on, onClick = action)
            else -> LabeledButton(used, text, on, onClick = action)
        }
    } as (Composer, Int) -> Unit)(composer, 0)
}

/** The borderless button in compiled form. */
object ButtonKt {
    @JvmStatic
    fun TextButton(
        modifier: Modifier?, text: String, icon: Any?, colors: Any?, enabled: Boolean, iconSize: Float, height: Float,
        shape: Any?, contentColor: Long, contentPadding: Any?, onClick: Function0<*>,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = compiledButton(modifier, text, colors, enabled, onClick, composer, defaults, borderless = true)

    /** The filled button, as its restart lambda (InputComposableLambda) calls it again. */
    @JvmStatic
    fun LabeledButton(
        modifier: Modifier?, text: String, icon: Any?, colors: Any?, enabled: Boolean, iconSize: Float, height: Float,
        shape: Any?, contentColor: Long, contentPadding: Any?, onClick: Function0<*>,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = compiledButton(modifier, text, colors, enabled, onClick, composer, defaults, borderless = false)
}

/** The filled buttons in compiled form ([LabeledButton], and [button] as the screens' AppButtons call it). */
object ButtonComposables {
    @JvmStatic
    fun LabeledButton(
        modifier: Modifier?, text: String, icon: Any?, colors: Any?, enabled: Boolean, iconSize: Float, height: Float,
        shape: Any?, contentColor: Long, contentPadding: Any?, onClick: Function0<*>,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = compiledButton(modifier, text, colors, enabled, onClick, composer, defaults, borderless = false)

    @JvmStatic
    fun button(
        modifier: Modifier?, text: String, icon: Any?, colors: Any?, enabled: Boolean, iconSize: Float, height: Float,
        shape: Any?, contentColor: Long, contentPadding: Any?, onClick: Function0<*>,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = compiledButton(modifier, text, colors, enabled, onClick, composer, defaults, borderless = false)
}
