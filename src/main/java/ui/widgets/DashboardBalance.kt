package ui.widgets

/** The balance summary at the top of the dashboard and the wallet overview. */
sealed interface DashboardBalance : Balance

/** Nothing is known yet: the summary's placeholder. */
data object DashboardBalanceDefaults : DashboardBalance {
    /** The placeholder under the name the wallet overview reads it by. */
    val Default: DashboardBalanceDefaults get() = this
}

/** The user hides the balance: only the colour of the daily change shows. */
data class DashboardBalanceHidden(
    val dailyChangeColor: BalanceColor,
    val hasFiatWallets: Boolean,
) : DashboardBalance

/** The total balance with the day's profit and loss, its percent, colour and trend. */
data class DashboardBalanceLoaded(
    val totalBalance: String,
    val dailyPnl: String,
    val changePercent: String,
    val dailyChangeColor: BalanceColor,
    val dailyChangeTrend: PnlTrend,
    val hasFiatWallets: Boolean,
) : DashboardBalance
