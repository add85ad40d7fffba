package ui.feed

/**
 * The interactor that reads the e-mail address the user signed up with (EmailSourceUseCase).
 */
interface EmailProvider

/**
 * The interactor of the screens that show wallets with their rates (WalletRateUseCase).
 */
interface WalletRateProvider
