/*
 * Inflates the small title layout, whose root is itself the text view, attaches it to the parent
 * only when requested, and wraps that root in its binding.
 */
package app.actions3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.databinding.ItemWalletFiatTitleSmallBinding
import com.jalronex.application.R

class TitleSmallInflater: Function3<LayoutInflater, ViewGroup?, Boolean, ItemWalletFiatTitleSmallBinding> {
    companion object {
        val instance = TitleSmallInflater()
    }

    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        isNeedAttach: Boolean
    ): ItemWalletFiatTitleSmallBinding {
        val rootView = layoutInflater.inflate(R.layout.item_wallet_fiat_title_small, viewGroup, false)
        if(isNeedAttach) {
            viewGroup!!.addView(rootView)
        }
        // Guards the platform-typed inflate result before the cast below.
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        // The cast assumes the layout's root element is an AppCompatTextView.
        return ItemWalletFiatTitleSmallBinding(rootView as AppCompatTextView)
    }
}
