package app.views

import android.view.View
import androidx.viewbinding.ViewBindings

/** The bindings' child lookup: the view with [id] under [rootView], or null. */
object ViewLookup {
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
