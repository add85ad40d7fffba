/*
 * Inflates the fiat balance row and builds its view binding by hand. The layout is always inflated
 * detached and is added to the parent only when asked, so the returned root is the layout's own
 * root. Each required child is looked up in a fixed order inside nested lets. The first missing
 * one ends the chain with null, and the id recorded just before that lookup names the view in the
 * thrown exception.
 */
package app.actions3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.jalronex.application.R
import com.jalronex.application.databinding.ItemWalletFiatBalanceBinding
import com.jalronex.application.view.image.CoinImageView

object WalletFiatBalanceInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemWalletFiatBalanceBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemWalletFiatBalanceBinding {
        val rootView = inflater.inflate(R.layout.item_wallet_fiat_balance, parent, false)
        // Throws if attachToParent is true but parent is null.
        if (attachToParent) parent!!.addView(rootView)
        // Id of the view currently looked up, reported if it is missing
        var i = R.id.accountText
        // Example: if currencyText is absent, i already holds R.id.currencyText, so the chain
        // yields null and the elvis reports that id's resource name.
        return ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.accountText)?.let { accountText ->
            i = R.id.balanceFiat
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.balanceFiat)?.let { _ ->
                i = R.id.currencyText
                ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.currencyText)?.let { currencyText ->
                    i = R.id.currencyView
                    ViewBindings.findChildViewById<CoinImageView>(rootView, R.id.currencyView)?.let { currencyView ->
                        i = R.id.getCurrencyRate
                        ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.getCurrencyRate)?.let { getCurrencyRate ->
                            i = R.id.getCurrencyRate3
                            ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.getCurrencyRate3)?.let { _ ->
                                i = R.id.getCurrencyRate4
                                ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.getCurrencyRate4)?.let { _ ->
                                    i = R.id.layout
                                    ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.layout)?.let { _ ->
                                        i = R.id.walletName
                                        // The binding receives the root and five of the views,
                                        // while the remaining lookups only require their views to
                                        // exist. The root must be a ConstraintLayout or the cast
                                        // throws.
                                        ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.walletName)?.let { walletName ->
                                            ItemWalletFiatBalanceBinding(rootView as ConstraintLayout, accountText, currencyText, currencyView, getCurrencyRate, walletName)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(i)}")
    }
}
