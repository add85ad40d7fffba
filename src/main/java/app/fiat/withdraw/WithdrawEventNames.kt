package app.fiat.withdraw

/** Checks whether the user may withdraw (profile verified, fiat access granted); DataEvent and ReloadEvent start it. */
object CheckAccessEvent : WithdrawEvent

/** The view model's name for [ShowLoading], posted once the confirmed withdrawal data is stored. */
typealias DismissAction = ShowLoading
