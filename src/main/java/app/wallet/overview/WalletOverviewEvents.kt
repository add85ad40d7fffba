package app.wallet.overview

import com.jalronex.domain.entities.data.currency.Currency

/** Subscribes to the default (base) currency. */
object LoadDefaultCurrencyEvent : WalletOverviewEvent

/** Subscribes to the total balances. */
object LoadTotalBalanceEvent : WalletOverviewEvent

/** Subscribes to the crypto wallets. */
object LoadWalletsEvent : WalletOverviewEvent

/** Subscribes to the fiat wallets (only while euro products are on). */
object LoadFiatWalletsEvent : WalletOverviewEvent

/** Subscribes to the EUR currency, for the placeholder fiat wallet. */
object LoadEuroCurrencyEvent : WalletOverviewEvent

/** Subscribes to the rates; with a [currency], also to that currency's rate updates. */
data class LoadRatesEvent(val currency: Currency?) : WalletOverviewEvent

/** Asks for the staking offers if they are not loaded yet. */
object RequestStakingOffersEvent : WalletOverviewEvent

/** Pull to refresh: reloads the wallets, then the total balance. */
object RefreshEvent : WalletOverviewEvent

/** Reloads the fiat wallets. */
object RefreshFiatWalletsEvent : WalletOverviewEvent

/** The hide-zero-balances switch changed to [hideZeroBalances]. */
data class HideZeroBalancesChangedEvent(val hideZeroBalances: Boolean) : WalletOverviewEvent

/** The eye button: flips the stored hide-balance setting. */
object HideBalanceClickedEvent : WalletOverviewEvent

/** The notification settings button. */
object NotificationSettingsClickedEvent : WalletOverviewEvent

/** Closes the trade-only assets banner for good. */
object CloseElbeTraBannerEvent : WalletOverviewEvent

/** The sort button: opens the sorting sheet with the options that apply. */
object SortClickedEvent : WalletOverviewEvent

/** Opens the first fiat wallet that holds a positive balance. */
object OpenFiatWalletEvent : WalletOverviewEvent

/** Leaves the overview. */
object ConfirmEvent : WalletOverviewEvent

/** Opens the notification settings. */
object StartNotificationSettings : WalletOverviewCommand

/** Goes back from the overview. */
object BackAction : WalletOverviewCommand
