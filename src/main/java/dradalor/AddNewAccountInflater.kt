/*
 * Builds the binding for the add-new account row, whose only view is its LinearLayoutCompat root.
 * The adapter uses it for any view type other than 1.
 */
package dradalor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.jalronex.application.R
import com.jalronex.application.databinding.ItemFiatDradaLorAddNewBinding

internal object AddNewAccountInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemFiatDradaLorAddNewBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ItemFiatDradaLorAddNewBinding {
        // Attaching is done by hand below, and a null parent with attachToRoot set throws.
        val root = inflater.inflate(R.layout.item_fiat_withdrawal_accounts_add_new, parent, false)
        if (attachToRoot) {
            parent!!.addView(root)
        }
        if (root == null) {
            throw NullPointerException("rootView")
        }
        return ItemFiatDradaLorAddNewBinding(root as LinearLayoutCompat)
    }

}
