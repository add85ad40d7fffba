/*
 * Inflates the screen's layout and binds its five views into a FragmentProviderSelectBinding,
 * throwing when a required child is missing. Callers share the single INFLATE_FUNCTION instance.
 */
package app.exchange10

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.FragmentProviderSelectBinding
import app.support.findChildViewById
import com.jalronex.application.view.button.AppButton
import com.jalronex.application.view.toolbar.AppToolbar

class FragmentBindingInflater private constructor() :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentProviderSelectBinding {

    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentProviderSelectBinding {
        // Inflates unattached so children can be looked up first; with attachToParent true the
        // group must be non-null or !! throws.
        val view: View = inflater.inflate(2131558480, group, false)
        if (attachToParent) {
            group!!.addView(view)
        }
        // id follows the view being looked up, so the error names the first missing one: a found
        // button but no RecyclerView leaves the RecyclerView's id here.
        var id = 2131361975
        val button = findChildViewById<AppButton>(view, 2131361975)
        if (button != null) {
            id = 2131362496
            val recyclerView = findChildViewById<RecyclerView>(view, 2131362496)
            if (recyclerView != null) {
                id = 2131362888
                val swipeRefresh = findChildViewById<SwipeRefreshLayout>(view, 2131362888)
                if (swipeRefresh != null) {
                    id = 2131362944
                    val toolbar = findChildViewById<AppToolbar>(view, 2131362944)
                    if (toolbar != null) {
                        // The root view must be a LinearLayoutCompat or the cast throws.
                        return FragmentProviderSelectBinding(
                            view as LinearLayoutCompat,
                            button,
                            recyclerView,
                            swipeRefresh,
                            toolbar,
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        val INFLATE_FUNCTION = FragmentBindingInflater()
    }
}
