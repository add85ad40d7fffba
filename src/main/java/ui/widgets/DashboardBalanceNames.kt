package ui.widgets

/** The hidden summary under the name the wallet overview and the account screens give it. */
typealias DashboardBalanceHidden = DashboardBalance.Hidden

/** The loaded summary under the name the wallet overview and the account screens give it. */
typealias DashboardBalanceLoaded = DashboardBalance.Loaded
