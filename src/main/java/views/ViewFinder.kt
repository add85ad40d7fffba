package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** Looks up a binding's child views (the binding inflaters' name for ViewBindings' lookup). */
object ViewFinder {
    fun <T : View> findChildById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

    /** [findChildById] as a plain view, for the bindings that cast it themselves. */
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
