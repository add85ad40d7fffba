/*
 * Inflates the title row layout for the provider list and wraps its root in a view binding. The
 * object has the shape of a generated inflate method, so it can be passed as a function. Inflation
 * itself never attaches; the row is added to the parent separately when z is true.
 */
package app.providerselect.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.jalronex.application.R
import com.jalronex.application.databinding.ItemProviderSelectTitleBinding

object TitleItemBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemProviderSelectTitleBinding {
    /** The name the provider list's binders take this inflater under. */
    val INFLATE_FUNCTION: (LayoutInflater, ViewGroup?, Boolean) -> ItemProviderSelectTitleBinding get() = this

    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        z: Boolean
    ): ItemProviderSelectTitleBinding {
        // Passing false for attachToRoot makes inflate return the title row rather than the
        // parent, which the root cast below needs.
        val view = layoutInflater.inflate(
            R.layout.item_provider_select_title,
            viewGroup,
            false
        )
        if (z) {
            // A null parent combined with z true fails at this assertion.
            viewGroup!!.addView(view)
        }
        if (view != null) {
            // This cast throws unless the layout's root element is a LinearLayoutCompat.
            return ItemProviderSelectTitleBinding(view as LinearLayoutCompat)
        }
        throw NullPointerException("rootView")
    }
}
