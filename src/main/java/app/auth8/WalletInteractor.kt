package app.auth8

/**
 * The fiat wallet screen's interactor under the name its coroutine pieces cast it to: the account
 * package's fiat wallet holder (profile, consent, fiat wallets, exchange repository).
 */
typealias WalletInteractor = app.account.FiatWalletViewModel
