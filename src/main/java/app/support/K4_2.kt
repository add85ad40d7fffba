package app.support

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view bindings' outlined child lookup: the view with [id] under [rootView], or null. */
object K4_2 {
    @JvmStatic
    fun e(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}

