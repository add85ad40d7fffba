/*
 * Inflates the small title layout into its binding, which holds only the root and its title text
 * view. Inflation is unattached, and the root is added to the parent only when attachToParent is
 * true. A missing title view ends in a NullPointerException that names the id.
 */
package app.wallet.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.jalronex.application.R
import com.jalronex.application.databinding.ItemWalletCardTitleSmallBinding
import support.findChildViewById

internal object WalletCardTitleSmallInflater {
    @JvmField
    @Suppress("SpellCheckingInspection")
    val linearText = ::inflate
    
    @SuppressLint("NonConstantResourceId")
    @JvmStatic
    fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemWalletCardTitleSmallBinding {
        val root = inflater.inflate(R.layout.item_wallet_card_title_small, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        
        val tvTitle = findChildViewById(root, R.id.tvTitle) as AppCompatTextView?
        if (tvTitle == null) {
            val missingId = run {
                root.resources.getResourceName(R.id.tvTitle)
            }
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        } else {
            // The root must be a LinearLayoutCompat, or the cast throws.
            return ItemWalletCardTitleSmallBinding(
                root as LinearLayoutCompat,
                tvTitle,
            )
        }
    }
}
