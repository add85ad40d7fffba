package support

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * The binding inflaters' lookup of a required child: the view with that id under rootView, or
 * null when the layout lacks it.
 */
fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
