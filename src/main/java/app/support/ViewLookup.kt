package app.support

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * The binding inflaters' lookup of a required child: the view with that id under rootView, typed
 * as the caller expects, or null when the layout lacks it.
 */
fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
