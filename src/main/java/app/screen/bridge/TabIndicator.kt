/*
 * Supplies the indicator slot of a Material 3 tab row as a function of tab positions, composer and
 * changed flags. It first draws a thin track under every tab, then lays a tinted image over the
 * selected tab with the same offset, height and padding, so the image sits exactly on that tab's
 * track. Both colours come from the theme palette read through the composer.
 */
package app.screen.bridge

import androidx.compose.material3.TabPosition
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.Composable
import app.draw.ResourceId as DrawableImage
import palette.ColorPalette
import app.ui.theme.AppColors
import app.ui.theme.ThemeHost
import app.support.AppImage
import androidx.compose.foundation.background
import palette.tabIndicator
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
        // Each tab position gets one track, so an empty list draws no tracks.
        for (item in tabPositions) {
            val tabPosition = item as TabPosition
            (@Composable { Spacer(companion.tabOffset(tabPosition).height(Dp(4f)).padding(horizontal = Dp(2f), vertical = Dp(0.0f)).fillMaxWidth(1.0f).background(AppColors.trackColor, RectangleShape)) } as (Composer, Int) -> Unit)(composerImpl, 0)
        }
        composerImpl.endReplaceGroup()
        // selectedTabIndex must be a valid index into the positions list, or this throws
        // IndexOutOfBoundsException.
        val selected = tabPositions[selectedTabIndex] as TabPosition
        val modifier = companion.tabOffset(selected).height(Dp(4f)).padding(horizontal = Dp(2f), vertical = Dp(0.0f)).fillMaxWidth(1.0f)
        val colorsLocal = ThemeHost.colorsProvider
        // The palette's tabIndicator entry gives both colours: foreground tints the image and
        // background fills behind it.
        val tint = (composerImpl.consume(colorsLocal) as ColorPalette).tabIndicator.foreground
        val image = DrawableImage(2131231421)
        val background = (composerImpl.consume(colorsLocal) as ColorPalette).tabIndicator.background
        (@Composable { AppImage(image = image, modifier = modifier, tint = tint, backgroundColor = background) } as (Composer, Int) -> Unit)(composerImpl, 0)
        return Unit
    }
}
