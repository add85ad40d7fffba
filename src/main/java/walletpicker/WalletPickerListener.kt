package walletpicker

/** What the wallet picker's host (e.g. DepositActivity) is told of the wallet chosen in it. */
typealias WalletPickerListener = app.melrizo.WalletPickerFragment.OnActionListener
