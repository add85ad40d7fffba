package app.model

import android.view.View
import app.databinding.ItemExchangePairBinding
import app.exchange9.TradingPair
import app.list.SelectableItem
import app.providerselect.ui.Provider
import com.jalronex.application.R
import com.jalronex.application.databinding.ItemProviderSelectProviderBinding
import com.jalronex.application.databinding.ItemWalletFiatBalanceBinding
import app.databinding.TwoTextBinding

// The names TradingItemAdapter reads on its rows' bindings and items.

/** Pair row: the second coin's icon, the pair's name, its rate and its change in percent. */
val ItemExchangePairBinding.image get() = iconTo
val ItemExchangePairBinding.nameText get() = tradingPairCoinFrom
val ItemExchangePairBinding.priceText get() = tradingPairRate
val ItemExchangePairBinding.percentText get() = tradingPairCoinTo

/** The pair's icon is its second coin's. */
val TradingPair.currencyCode get() = currencyTo
val TradingPair.title get() = pairName
val TradingPair.price get() = rate
val TradingPair.change get() = difference
val TradingPair.percentChange get() = percent

internal val SelectableItem.selected get() = isSelected

val Provider.selected get() = isSelected

/** Provider row: the whole row is the tappable container. */
val ItemProviderSelectProviderBinding.container get() = rootView
val ItemProviderSelectProviderBinding.logoImage get() = imgLogo
val ItemProviderSelectProviderBinding.nameText get() = tvName
val ItemProviderSelectProviderBinding.labelText get() = tvLabel
val ItemProviderSelectProviderBinding.processingTimeText get() = tvProcessingTime
val ItemProviderSelectProviderBinding.sellCurrencyIcon get() = imgSellAmountCurrency
val ItemProviderSelectProviderBinding.sellCurrencyNameText get() = tvSellAmountName
val ItemProviderSelectProviderBinding.sellCurrencyAmountText get() = tvSellAmount
val ItemProviderSelectProviderBinding.receiveCurrencyIcon get() = imgReceiveAmountCurrency
val ItemProviderSelectProviderBinding.receiveCurrencyNameText get() = tvReceiveAmountName
val ItemProviderSelectProviderBinding.receiveCurrencyAmountText get() = tvReceiveAmount
val ItemProviderSelectProviderBinding.paymentMethodsContainer get() = layoutMethodImages
val ItemProviderSelectProviderBinding.bottomDivider: View get() = rootView.findViewById(R.id.bottom_divider)

/** The list binders' shared compiled contents, set on a row's ComposeView. */
fun androidx.compose.ui.platform.ComposeView.setContent(content: androidx.compose.runtime.internal.ComposableLambda) =
    setContent { content.invoke(androidx.compose.runtime.currentComposer, 0) }

// Balance rows (TradingItemBinder's kind 7).

/** The row's currency name is the wallet's name. */
val ItemWalletFiatBalanceBinding.currencyName get() = walletName

/** The balance in the coin (hidden when there is none). */
val ItemWalletFiatBalanceBinding.balanceText get() = currencyText

/** The balance in fiat. */
val ItemWalletFiatBalanceBinding.balanceFiatText get() = accountText

val ItemWalletFiatBalanceBinding.currencyIconImage get() = getCurrencyRate

val ItemWalletFiatBalanceBinding.currencyImage get() = currencyView

/** The date rows bind their date into the one text the binding holds. */
val TwoTextBinding.secondText get() = firstText
