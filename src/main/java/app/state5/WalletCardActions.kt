package app.state5

/*
 * Wallet card actions that open another screen and carry nothing: identity verification, the
 * consents, the earn and exchange tabs of the main screen, the VPN check before an operation, the
 * waiting-deposit screen and the default result screen.
 */

data object StartSumsub : OpenedFrom

data object StartConsents : OpenedFrom

data object StartEarn : OpenedFrom

data object StartExchangeTab : OpenedFrom

data object StartResultWithVpnCheck : OpenedFrom

data object StartWaitingDeposit : OpenedFrom

data object StartResult : OpenedFrom
