/*
 * Renders one tab's label as primary-coloured text in the label14 style, padded 12dp above and
 * below and tagged with tab_<index>_text. When the composer allows skipping, skipToGroupEnd keeps
 * the previous output instead of drawing again.
 */
package app.screen.bridge

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.testTag
import palette.text
import palette.ColorPalette
import app.ui.theme.AppTypography
import app.ui.theme.ThemeHost
import app.support.AppText
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.padding
import kotlin.jvm.functions.Function3

/** Text shown inside a single tab, tagged with the tab's index. */
class TabLabelContent(
    @JvmField val tabIndex: Int,
    @JvmField val tabLabel: String,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val changedFlags = changed as Int
        val composerImpl = composer as Composer
        if (composerImpl.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
            // For tabIndex 2 the tag becomes tab_2_text.
            val modifier = tagged(
                Modifier.padding(horizontal = Dp(0.0f), vertical = Dp(12f)),
                "tab_" + tabIndex + "_text",
            )
            composerImpl.consume(ThemeHost.typographyProvider) as AppTypography
            val style = AppTypography.label14
            // The colour is read from the current palette each time the body runs, so it follows
            // the theme in effect.
            val color = (composerImpl.consume(ThemeHost.colorsProvider) as ColorPalette).text.primary()
            (@Composable { AppText(tabLabel, modifier, style, color) } as (Composer, Int) -> Unit)(composerImpl, 0)
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
