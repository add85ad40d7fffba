/*
 * Inflates the wallet card layout and wraps its root FrameLayout, recycler and toolbar in a
 * FragmentWalletCardBinding, serving as the fragment's binding factory.
 */
package app.state5

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.jalronex.application.R
import com.jalronex.application.databinding.FragmentWalletCardBinding
import com.jalronex.application.view.toolbar.AppToolbar
import androidx.viewbinding.ViewBindings

object WalletCardBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletCardBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): FragmentWalletCardBinding {
        // The view is inflated unattached and added by hand only when attachToRoot is set, so
        // parent must be non-null in that case or the !! throws.
        val view = inflater.inflate(R.layout.fragment_wallet_card, parent, false)
        if (attachToRoot) {
            parent!!.addView(view)
        }

        val root = view as FrameLayout

        val recycler = ViewBindings.findChildViewById(view, R.id.recycler) as RecyclerView?
        val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as AppToolbar?

        return if (recycler != null &&
            toolbar != null
        ) {
            FragmentWalletCardBinding(root,recycler,toolbar)
        } else {
            // Only one missing view is reported: if both are missing, the message names the
            // recycler.
            val missingId = when {
                recycler == null -> R.id.recycler
                else -> R.id.toolbar
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
