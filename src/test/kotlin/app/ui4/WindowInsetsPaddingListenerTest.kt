/*
 * Applies hand-built WindowInsets to a fresh view through WindowInsetsPaddingListener and checks
 * the resulting padding for the InsetsSide values chosen.
 */
package app.ui4

import android.app.Application
import android.graphics.Insets
import android.view.View
import android.view.WindowInsets
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Window insets become padding: the status bar on top, the bars or cutout at the sides, the keyboard or bars at the bottom. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WindowInsetsPaddingListenerTest {

    private fun padded(insets: WindowInsets, vararg sides: InsetsSide): View {
        val view = View(ApplicationProvider.getApplicationContext())
        // The starting padding of 1, 2, 3, 4 shows which sides the listener leaves alone: the
        // bottom keeps its 4 in the first test because neither STATUS_BAR nor HORIZONTAL sets it.
        view.setPadding(1, 2, 3, 4)
        WindowInsetsPaddingListener(arrayOf(*sides)).onApplyWindowInsets(view, insets)
        return view
    }

    /**
     * Status bar 24 at the top, navigation bar 48 at the bottom, cutout 30 on the left and 10 on
     * the right, keyboard 300 at the bottom; only the keyboard's visibility changes.
     */
    private fun insets(keyboardShown: Boolean) = WindowInsets.Builder()
        .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0))
        .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 48))
        .setInsets(WindowInsets.Type.displayCutout(), Insets.of(30, 0, 10, 0))
        .setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, 300))
        .setVisible(WindowInsets.Type.ime(), keyboardShown)
        .build()

    @Test
    fun `the status bar pads the top and the wider side inset pads both sides`() {
        val view = padded(insets(false), InsetsSide.STATUS_BAR, InsetsSide.HORIZONTAL)
        // Left and right both get 30, the larger of the cutout's 30 and 10, instead of each side
        // taking its own value.
        assertEquals(listOf(30, 24, 30, 4), listOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom))
    }

    @Test
    fun `the bottom follows the keyboard while it is shown, else the navigation bar`() {
        assertEquals(300, padded(insets(true), InsetsSide.BOTTOM).paddingBottom)
        assertEquals(48, padded(insets(false), InsetsSide.BOTTOM).paddingBottom)
    }
}
