/*
 * Composes one reader of ThemeHost.colorsProvider outside ThemeHost.ProvideTheme and one inside
 * it, then checks which colour tokens each reader gets in the default and the night configuration.
 */
package app.ui.theme

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import app.colors.VengaColors
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeHostTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Reads are recorded in composition order, so index 0 is the value outside ProvideTheme and
     * index 1 the value inside; waitForIdle lets composition finish before the list is returned.
     */
    private fun providedColors(): List<ColorTokens> {
        val seen = mutableListOf<ColorTokens>()
        compose.setContent {
            seen += ThemeHost.colorsProvider.current
            ThemeHost.ProvideTheme { seen += ThemeHost.colorsProvider.current }
        }
        compose.waitForIdle()
        return seen
    }

    @Test
    fun lightModeProvidesTheDefaultColours() {
        val (outside, inside) = providedColors()
        assertSame(ColorPalette, outside)
        assertSame(VengaColors.defaultColors, inside)
    }

    @Test
    @Config(qualifiers = "night")
    fun nightModeProvidesTheAlternateColours() {
        assertSame(VengaColors.alternateColors, providedColors()[1])
    }
}
