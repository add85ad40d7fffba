package common

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * The child of this view with the given id, typed as the caller expects, or null when the layout
 * lacks it.
 */
fun <T : View> View.findChildById(id: Int): T? = ViewBindings.findChildViewById(this, id)
