/*
 * Builds the view binding for one withdrawal account row by inflating its layout and checking that
 * the title, icon, subtitle and remove views exist. DradaLorAdapter passes this object to
 * BindingAdapter as its inflater when its view type is 1.
 */
package dradalor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.jalronex.application.R
import com.jalronex.application.databinding.ItemFiatDradaLorItemBinding
import extensions.findChildById

internal object AccountItemInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemFiatDradaLorItemBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ItemFiatDradaLorItemBinding {
        // Inflation never attaches the view itself. When attachToRoot is true, the root is added
        // to parent by hand, so parent must then be non-null.
        val root = inflater.inflate(R.layout.item_fiat_withdrawal_accounts_item, parent, false)
        if (attachToRoot) {
            parent!!.addView(root)
        }
        val title = root.findChildById<AppCompatTextView>(R.id.title)
        // Each required child missing from the layout fails fast with a NullPointerException
        // naming its resource id.
        if (title == null) {
            val missingId: String = root.resources.getResourceName(R.id.title)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        val icon = root.findChildById<AppCompatImageView>(R.id.icon)
        if (icon == null) {
            val missingId: String = root.resources.getResourceName(R.id.icon)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        val subtitle = root.findChildById<AppCompatTextView>(R.id.subtitle)
        if (subtitle == null) {
            val missingId: String = root.resources.getResourceName(R.id.subtitle)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        val remove = root.findChildById<AppCompatTextView>(R.id.remove)
        if (remove == null) {
            val missingId: String = root.resources.getResourceName(R.id.remove)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        // The layout root must be a LinearLayoutCompat or this cast throws.
        return ItemFiatDradaLorItemBinding(
            root as LinearLayoutCompat, title, icon, subtitle, remove
        )
    }

}
