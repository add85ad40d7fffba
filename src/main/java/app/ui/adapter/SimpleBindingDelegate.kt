package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.state5.TitleSmallState
import app.wallet.ui.ComposeItemGridInflater
import app.wallet.ui.ComposeItemInflater
import app.wallet.ui.WalletCardTitleSmallInflater
import com.jalronex.application.databinding.ItemWalletCardTitleSmallBinding

/**
 * A wallet card row that needs little binding, inflated by [inflater] (an inflate function or one
 * of the wallet card's inflater objects) for [viewType]: kind 3 is a small title (the
 * TitleSmallState's text); kind 2 is the balance row (the RateAndBalance's coin, balances and
 * change, as TradingItemBinder's kind 3 shows it); kinds 1 (the compose grid) and 4 (the empty
 * list's stub) show their layout as inflated.
 */
@Suppress("UNCHECKED_CAST")
class SimpleBindingDelegate(
    inflater: Any,
    viewType: Int,
    private val kind: Int,
) : adapters.BindingAdapter<ViewBinding, Any?>(inflateOf(inflater), viewType) {

    override fun bind(binding: ViewBinding, model: Any?) {
        if (kind == 3 && binding is ItemWalletCardTitleSmallBinding && model is TitleSmallState) {
            binding.tvTitle.setText(model.titleStringId)
        }
        if (kind == 2 && binding is app.databinding.ComposeOnlyBinding && model is app.state5.RateAndBalance) {
            binding.composeView.setContent { app.ui.navigation2.RateAndBalanceContent(model) }
        }
    }

    private companion object {
        fun inflateOf(inflater: Any): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = when (inflater) {
            WalletCardTitleSmallInflater -> { i, p, a -> WalletCardTitleSmallInflater.inflate(i, p, a) }
            ComposeItemInflater -> { i, p, a -> ComposeItemInflater.composeOnly(i, p, a) }
            ComposeItemGridInflater -> { i, p, a -> ComposeItemGridInflater.composeOnly(i, p, a) }
            else -> { i, p, a -> (inflater as (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding)(i, p, a) }
        }
    }
}
