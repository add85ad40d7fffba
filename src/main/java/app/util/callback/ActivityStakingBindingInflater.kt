/*
 * Builds an ActivityStakingBinding from a LayoutInflater by inflating activity_staking with no
 * parent, checking for the root and toolbar views, and throwing if either is absent.
 */
package app.util.callback

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.support.ComposeViewHost
import com.jalronex.application.R
import com.jalronex.application.databinding.ActivityStakingBinding
import com.jalronex.application.view.toolbar.AppToolbar

object ActivityStakingBindingInflater : (LayoutInflater) -> ActivityStakingBinding {

    override fun invoke(inflater: LayoutInflater): ActivityStakingBinding {
        val view = inflater.inflate(R.layout.activity_staking, null, false)

        // Find child views by id
        var id = R.id.root

        if (ComposeViewHost.findChildById<FrameLayout>(view, id) != null) {
            // Updated before each lookup so the exception below names whichever view was not
            // found.
            id = R.id.toolbar
            val toolbar = ComposeViewHost.findChildById<AppToolbar>(view, id)
            // The inflated root must be a LinearLayout, or the cast below throws.
            if (toolbar != null) {
                // Create binding
                return ActivityStakingBinding(
                    view as LinearLayout,
                    toolbar
                )
            }
        }
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
