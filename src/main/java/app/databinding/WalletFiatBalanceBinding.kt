package app.databinding

import com.jalronex.application.databinding.ItemWalletFiatBalanceBinding

/** The balance row's binding under the name the trading list binder casts to. */
typealias WalletFiatBalanceBinding = ItemWalletFiatBalanceBinding
