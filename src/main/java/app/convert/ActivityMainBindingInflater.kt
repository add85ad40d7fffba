/*
 * Inflates the main activity's layout and builds its view binding from it. invoke inflates the
 * layout, then looks up six child views by ID, one after another, through ViewFinder. The first
 * view not found ends the call with a NullPointerException naming that view's resource. Only when
 * all six are found is the root cast to ConstraintLayout and passed, with the two ComposeViews and
 * the AppToolbar, to ActivityMainBinding. The companion holds one shared instance that can be
 * passed wherever a function from LayoutInflater to binding is expected.
 */
package app.convert

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalronex.application.databinding.ActivityMainBinding
import com.jalronex.application.view.toolbar.AppToolbar
import views.ViewFinder

class ActivityMainBindingInflater : Function1<LayoutInflater, ActivityMainBinding>
{
    override fun invoke(p1: LayoutInflater): ActivityMainBinding
    {
        // The layout is inflated with no parent and attachToRoot false, so the root comes back
        // unattached and the caller decides where it goes.
        val root = p1.inflate(2131558433, null, false)
        val vadCaptureView = ViewFinder.findChildById<ComposeView>(root, 2131361954)
        if (vadCaptureView == null)
        {
            // getResourceName gives the resource's full name, so the message identifies which
            // required view is missing. Each lookup below uses the same pattern, and the order of
            // the checks decides which missing view is reported first.
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131361954)))
        } else
        {

            val fragmentThemeContainer = ViewFinder.findChildById<FrameLayout>(root, 2131362053)
            if (fragmentThemeContainer == null)
            {
                throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362053)))
            } else
            {

                val mainProgessBarOverlay = ViewFinder.findChildById<FrameLayout>(root, 2131362054)
                if (mainProgessBarOverlay == null)
                {
                    throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362054)))
                } else
                {

                    val toolBarComposeView = ViewFinder.findChildById<ComposeView>(root, 2131362935)
                    if (toolBarComposeView == null)
                    {
                        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362935)))
                    } else
                    {

                        val appBar = ViewFinder.findChildById<AppToolbar>(root, 2131362944)
                        if (appBar == null)
                        {
                            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362944)))
                        } else
                        {
                            val progressTopAreaContainer = ViewFinder.findChildById<FrameLayout>(root, 2131362945)
                            if (progressTopAreaContainer == null)
                            {
                                throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(2131362945)))
                            } else
                            {
                                // The cast throws ClassCastException if the layout's root is not a
                                // ConstraintLayout.
                                return ActivityMainBinding(root as ConstraintLayout, vadCaptureView, toolBarComposeView, appBar)
                            }

                        }
                    }
                }

            }

        }
    }

    companion object
    {
        val inflater = ActivityMainBindingInflater()
    }
}
