/*
 * Inflates the fiat deposit layout with no parent and builds an ActivityEvneLorBinding from it.
 * Before building, it checks that each required child view exists by id. If any is absent, it
 * stops with a NullPointerException that names the missing view's resource.
 */
package app.evnelor

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings as ViewLookup
import com.jalronex.application.R
import com.jalronex.application.databinding.ActivityEvneLorBinding
import com.jalronex.application.view.toolbar.AppToolbar

class EvneLorBindingInflater : (LayoutInflater) -> ActivityEvneLorBinding {

    override fun invoke(inflater: LayoutInflater): ActivityEvneLorBinding {
        val view = inflater.inflate(R.layout.activity_fiat_deposit, null, false)
        val id0 = R.id.bottomPadding
        val view1 = ViewLookup.findChildViewById(view, id0) as TextView?
        if (view1 == null) {
            // getResourceName turns the numeric id into its full resource name, so the error
            // message shows which view is absent.
            val resourceName = view.resources.getResourceName(id0)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val id1 = R.id.content
        val view2 = ViewLookup.findChildViewById(view, id1) as FragmentContainerView?
        if (view2 == null) {
            val resourceName = view.resources.getResourceName(id1)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val id2 = R.id.toolbar
        val view3 = ViewLookup.findChildViewById(view, id2) as AppToolbar?
        if (view3 == null) {
            val resourceName = view.resources.getResourceName(id2)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
        return ActivityEvneLorBinding(
            view as LinearLayout,
            view1,
            view3
        )
    }
}
