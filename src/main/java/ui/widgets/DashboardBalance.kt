package ui.widgets

import app.keyboard.StringResource

/** The dashboard's balance summary: hidden, loaded, or labelled while EDD is pending. */
sealed interface DashboardBalance : Balance {

    /** The amounts are hidden by the user's setting. */
    data class Hidden(
        val pnlColor: BalanceColor,
        val isFederalAiAgentBuilderEnabled: Boolean,
    ) : DashboardBalance

    /** The total with its daily profit and loss and return. */
    data class Loaded(
        val totalBalance: String,
        val dailyPnl: String,
        val dailyRoi: String,
        val pnlColor: BalanceColor,
        val pnlTrend: PnlTrend,
        val isFederalAiAgentBuilderEnabled: Boolean,
    ) : DashboardBalance
}

/** The dashboard's balance before the first total arrives. */
object DashboardBalanceDefaults : DashboardBalance

/** What a labelled balance shows its label for. */
sealed interface BalanceSource

/** A source of the first kind; its offer is BalanceTypeAValue. */
object BalanceTypeA : BalanceSource

/** A source named by a label (the EDD summary's). */
data class BalanceTypeB(val label: StringResource) : BalanceSource

/** A hidden balance that shows only its source's label. */
data class BalanceSourceHolder(val label: BalanceSource) : DashboardBalance {
    /** The card's name for [label]. */
    val source: BalanceSource get() = label
}

/** A total shown with its source's label, without daily change. */
data class BalanceSourceWrapper(val totalBalance: String, val label: BalanceSource) : DashboardBalance {
    /** The card's name for [label]. */
    val source: BalanceSource get() = label
}
