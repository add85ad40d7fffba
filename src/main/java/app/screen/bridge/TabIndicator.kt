package app.screen.bridge

import I0.q2_2
import I0.s2
import f1.I_2
import f1.r_2
import coil3.DrawableImage
import palette.ColorPalette
import app.ui.theme.AppColors
import app.ui.theme.ThemeHost
import widgets.AppImage
import y1.E0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding

/** Draws a track under every tab and the indicator image under the selected one. */
class TabIndicator(@JvmField val selectedTabIndex: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(positions: Any?, composer: Any?, changed: Any?): Any? {
        val tabPositions = positions as List<*>
        val composerImpl = composer as Composer
        composerImpl.startReplaceGroup(265049453)
        val companion = Modifier
        // Draws one 4-unit-tall, full-width track at each tab's offset.
        for (item in tabPositions) {
            val tabPosition = item as q2_2
            k0.o_2.a(
                androidx.compose.foundation.a_2.b(
                    Y0.a_2.a(companion, E0_2.a, s2(0, tabPosition)).height(Dp(4f)).padding(horizontal = Dp(2f), vertical = Dp(0.0f)).fillMaxWidth(1.0f),
                    AppColors.trackColor,
                    I_2.a,
                ),
                composerImpl,
                0,
            )
        }
        // Closes the group opened by W above.
        composerImpl.endReplaceGroup()
        // selectedTabIndex must be a valid position; an empty list or an out-of-range index throws
        // IndexOutOfBoundsException.
        val selected = tabPositions[selectedTabIndex] as q2_2
        // This is the same modifier chain as the tracks, so the indicator lands exactly over the
        // selected tab's track.
        val modifier = Y0.a_2.a(companion, E0_2.a, s2(0, selected)).height(Dp(4f)).padding(horizontal = Dp(2f), vertical = Dp(0.0f)).fillMaxWidth(1.0f)
        val colorsLocal = ThemeHost.colorsProvider
        // Both colors come from the current palette on every composition, so a theme change
        // recolors the indicator.
        val tint = (composerImpl.consume(colorsLocal) as ColorPalette).tabIndicator.foreground
        val image = DrawableImage(2131231421)
        val background = (composerImpl.consume(colorsLocal) as ColorPalette).tabIndicator.background
        AppImage.render(
            modifier,
            tint,
            image,
            null,
            0.0f,
            r_2(background),
            null,
            0.73f,
            0.0f,
            0.0f,
            0.0f,
            composerImpl,
            12583296,
            0,
            1880,
        )
        return Unit
    }
}
