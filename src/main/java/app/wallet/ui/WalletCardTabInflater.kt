/*
 * Inflates the wallet card tab row and builds its binding only if both the search icon and the tab
 * layout are present. Otherwise it throws an error that names the first missing view.
 */
package app.wallet.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import com.jalronex.application.R
import com.jalronex.application.databinding.ItemWalletCardTabBinding
import com.jalronex.application.view.tab.AppTabLayout

object WalletCardTabInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemWalletCardTabBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemWalletCardTabBinding {
        val root = inflater.inflate(R.layout.item_wallet_card_tab, parent, false)
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this throws.
            parent!!.addView(root)
        }
        // id tracks which lookup is under way. A missing search view reports search; a missing tab
        // layout reports tab_layout.
        var id = R.id.search
        if (ViewBindings.findChildViewById(root, R.id.search) as AppCompatImageView? != null) {
            id = R.id.tab_layout
            val tabLayout = ViewBindings.findChildViewById(root, R.id.tab_layout) as AppTabLayout?
            if (tabLayout != null) {
                return ItemWalletCardTabBinding(root as LinearLayout, tabLayout)
            }
        }
        val name: String = root.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }
}
