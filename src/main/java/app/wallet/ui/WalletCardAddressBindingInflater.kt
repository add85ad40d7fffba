/*
 * Inflates the wallet address row and builds its binding by looking up the required child views in
 * a fixed order: address text, title, copy button, subtitle, then QR button. The first missing
 * view stops the build and is reported by resource name. Because the object implements the
 * inflater function type, it can be passed directly as a binding factory, as WalletCardAdapter
 * does for its address rows.
 */
package app.wallet.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.jalronex.application.R
import com.jalronex.application.view.button.icon.AppIconButton

import androidx.constraintlayout.widget.ConstraintLayout

import com.jalronex.application.databinding.ItemWalletCardAddressBinding

import androidx.viewbinding.ViewBindings

object WalletCardAddressBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemWalletCardAddressBinding {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): ItemWalletCardAddressBinding {
        // The view is inflated unattached and added by hand below. When attachToParent is true,
        // viewGroup must be non-null, or the !! throws.
        val inflate = layoutInflater.inflate(R.layout.item_wallet_card_address, viewGroup, false)
        if (attachToParent) {
            viewGroup!!.addView(inflate)
        }
        // missingId moves ahead before each lookup, so at the throw it names the view that failed.
        // For example, if titleText is absent, missingId is R.id.titleText.
        var missingId = R.id.addressText
        val addressText = ViewBindings.findChildViewById(inflate, R.id.addressText) as AppCompatTextView?
        if (addressText != null) {
            missingId = R.id.titleText
            val titleText = ViewBindings.findChildViewById(inflate, R.id.titleText) as AppCompatTextView?
            if (titleText != null) {
                missingId = R.id.copyButton
                val copyButton = ViewBindings.findChildViewById(inflate, R.id.copyButton) as AppIconButton?
                if (copyButton != null) {
                    // The root must be a ConstraintLayout, or this cast throws before the subtitle
                    // is checked.
                    val constraintLayout = inflate as ConstraintLayout
                    missingId = R.id.subtitle
                    // The subtitle must exist, but it is not kept in the binding.
                    if ((ViewBindings.findChildViewById(inflate, R.id.subtitle) as AppCompatImageView?) != null) {
                        missingId = R.id.qrButton
                        val qrButton = ViewBindings.findChildViewById(inflate, R.id.qrButton) as AppIconButton?
                        if (qrButton != null) {
                            return ItemWalletCardAddressBinding(constraintLayout, addressText, titleText, copyButton, qrButton)
                        }
                    }
                }
            }
        }
        val resourceName = inflate.resources.getResourceName(missingId)
        // A missing view surfaces as a NullPointerException whose message carries the full
        // resource name.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
