/*
 * Inflates the empty-list row layout and wraps its root in a view binding. The object has the same
 * shape as a generated binding's inflate method, so it can be passed wherever such a function is
 * expected. It never attaches during inflation and adds the row to the parent by hand when z is
 * set.
 */
package app.providerselect.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.jalronex.application.R
import com.jalronex.application.databinding.ItemProviderSelectEmptyBinding

object EmptyItemBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemProviderSelectEmptyBinding {
    /** The name the provider list's binders take this inflater under. */
    val INFLATE_FUNCTION: (LayoutInflater, ViewGroup?, Boolean) -> ItemProviderSelectEmptyBinding get() = this

    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        z: Boolean
    ): ItemProviderSelectEmptyBinding {
        // attachToRoot is false so inflate returns the row itself; with true it would return the
        // parent, and the root cast below would then be wrong.
        val view = layoutInflater.inflate(
            R.layout.item_provider_select_empty,
            viewGroup,
            false
        )
        if (z) {
            // With z true a null parent fails at this assertion before any binding is built.
            viewGroup!!.addView(view)
        }
        if (view != null) {
            // The layout's root must be a LinearLayoutCompat, otherwise this cast throws.
            return ItemProviderSelectEmptyBinding(view as LinearLayoutCompat)
        }
        throw NullPointerException("rootView")
    }
}
