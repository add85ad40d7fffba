package app.buy

/** The buy review's view model under the names ViewModelFactory kind 0 and its fragment use. */
typealias CardPaymentViewModel = BuyCryptoViewModel
typealias DepositViewModel = BuyCryptoViewModel

/** The buy review fragment, as ViewModelFactory kind 0 reads its arguments. */
typealias CardPaymentFragment = DepositFragment
