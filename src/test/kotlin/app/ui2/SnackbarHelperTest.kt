/*
 * Builds an error snackbar with SnackbarHelper on a Robolectric activity and checks its background
 * colour, its message text and its top gravity.
 */
package app.ui2

import android.app.Activity
import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.jalronex.application.R
import effects.MessageEffect
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SnackbarHelperTest {

    @Test
    fun errorMessageShowsAtTheTopOnOrangeWithItsText() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The Material Snackbar needs a MaterialComponents theme to inflate its layout, so the
        // theme is set before the snackbar is made.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val effect = MessageEffect("Card declined")

        // The text is resolved from the effect's provider against the activity; the non-null
        // assertion fails the test if makeSnackbar returns null for this type.
        val snackbar = SnackbarHelper(activity).makeSnackbar(effect.type, effect.provider.resolveText(activity).toString())!!

        assertEquals(activity.getColor(R.color.orange), (snackbar.view.background as ColorDrawable).color)
        assertEquals("Card declined", snackbar.view.findViewById<TextView>(R.id.snackbar_text).text.toString())
        assertEquals(Gravity.TOP, (snackbar.view.layoutParams as FrameLayout.LayoutParams).gravity)
    }
}
