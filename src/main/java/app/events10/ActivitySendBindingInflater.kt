/*
 * Builds a LinearToolbarBinding from a LayoutInflater. invoke inflates one layout without
 * attaching it to a parent, checks that two child views exist by ID, and then wraps the root
 * together with the toolbar. INFLATER holds one shared instance.
 */
package app.events10

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.databinding.LinearToolbarBinding
import androidx.viewbinding.ViewBindings as ViewLookup
import com.jalronex.application.view.toolbar.AppToolbar

// Inflates the send screen layout and fails when a required child view is absent.
public class ActivitySendBindingInflater : Function1<LayoutInflater, LinearToolbarBinding> {
  public override fun invoke(p1: LayoutInflater): LinearToolbarBinding {
    val view = p1.inflate(2131558434, null, false)
    // This FrameLayout is only checked for presence. It is not stored in the returned binding.
    if (ViewLookup.findChildViewById<FrameLayout>(view, 2131362053) == null) {
      // getResourceName converts the numeric ID into a readable name for the exception message.
      val resourceName = view.getResources().getResourceName(2131362053)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    val toolbar = ViewLookup.findChildViewById<AppToolbar>(view, 2131362944)
    if (toolbar == null) {
      val resourceName = view.getResources().getResourceName(2131362944)
      throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return LinearToolbarBinding(view as LinearLayout, toolbar)
  }

  public companion object {
    public val INFLATER: ActivitySendBindingInflater = ActivitySendBindingInflater()
  }
}
