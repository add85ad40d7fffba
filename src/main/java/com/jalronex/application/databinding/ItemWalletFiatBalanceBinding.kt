package com.jalronex.application.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.jalronex.application.view.image.CoinImageView

/**
 * One balance row of the wallet list (WalletFiatBalanceInflater builds it): the wallet's name, the
 * balance in the coin and in fiat, the coin's image and the currency's icon.
 */
class ItemWalletFiatBalanceBinding(
    val rootView: ConstraintLayout,
    val accountText: AppCompatTextView,
    val currencyText: AppCompatTextView,
    val currencyView: CoinImageView,
    val getCurrencyRate: AppCompatImageView,
    val walletName: AppCompatTextView,
) : ViewBinding {

    override fun getRoot(): View = rootView
}
