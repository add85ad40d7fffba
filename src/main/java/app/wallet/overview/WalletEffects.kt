package app.wallet.overview

/*
 * The overview screen's commands under the names WalletFragment handles them by, and the
 * commands it opens other screens with (deposit, buy, verification, trade-only assets, the balance
 * explanation sheet).
 */

typealias WalletEffect = WalletOverviewCommand

typealias StartFiatWalletEvent = StartFiatWallet

typealias StartSelectSortingBottomSheetEvent = StartSelectSortingBottomSheet

/** Opens the deposit screen. */
object StartDeposit : WalletOverviewCommand

/** Opens the buy (the host's: the dashboard's Buy). */
object StartBuy : WalletOverviewCommand

/** Opens identity verification. */
object StartKyc : WalletOverviewCommand

/** Opens the trade-only assets screen. */
object StartElbeTra : WalletOverviewCommand

/** Shows the sheet that explains the total balance. */
object ShowBalanceInfo : WalletOverviewCommand
